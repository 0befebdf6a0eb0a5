package unnamed

import android.view.View
import com.bullfrog.particle.animation.ParticleAnimation
import com.bullfrog.particle.particle.configuration.Shape

/** Sets up a particle burst drawn over a container, then starts or hides it. */
interface ParticleBuilder {
    fun start()

    fun hide()

    fun setAnimation(anim: ParticleAnimation): ParticleBuilder

    fun addShapes(vararg shapes: Shape): ParticleBuilder

    /** Particles start from the centre of [view]. */
    fun anchorTo(view: View): ParticleBuilder

    fun setRadiusRange(lowerBound: Int, upperBound: Int): ParticleBuilder

    /** Particles take the colours of [view]'s pixels; colours closer than [tolerance] per channel count as one. */
    fun setColorMapFrom(view: View, tolerance: Int = 0): ParticleBuilder

    fun setParticleNum(num: Int): ParticleBuilder
}
