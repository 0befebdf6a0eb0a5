/*
 * Sets up a ParticleView through chained builder calls, each of which changes the view and returns
 * this, then shows the view in the container. The first start adds the view at full size and calls
 * configureAndStart; later calls find it already attached and only call start on it. hide only
 * makes the view invisible and leaves it attached.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.core.view.drawToBitmap
import com.bullfrog.particle.animation.ParticleAnimation
import com.bullfrog.particle.particle.configuration.Shape
import com.bullfrog.particle.view.ParticleView
import kotlin.ranges.IntRange as IntRangeSpan

class ParticleLauncher(val context: Context, val container: ViewGroup) : ParticleBuilder {
    var particleView = ParticleView(context)

    override fun start() {
        // First launch attaches the view to the container; later launches resume it
        if (particleView.parent != container) {
            addToContainer()
            particleView.configureAndStart()
        } else {
            particleView.start()
        }
    }

    override fun hide() {
        particleView.visibility = View.INVISIBLE
    }

    override fun setAnimation(anim: ParticleAnimation)
            :ParticleBuilder {
        particleView.anim = anim
        return this
    }

    override fun addShapes(vararg shapes: Shape)
            :ParticleBuilder {
        for (shape in shapes) {
            // Shapes pile up across calls; nothing clears the list.
            particleView.shapeList.add(shape)
        }
        return this
    }

    override fun anchorTo(view: View)
            :ParticleBuilder {
        particleView.run {
            // Centre of the anchor view in its parent's coordinates: for example, left 100 and
            // right 300 give anchorX 200. Integer division drops the half when the sum is odd.
            anchorX = (view.left + view.right) / 2
            anchorY = (view.top + view.bottom) / 2
        }
        return this
    }

    fun addToContainer() {
        container.addView(particleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun setRadiusRange(lowerBound: Int, upperBound: Int)
            :ParticleBuilder {
        particleView.apply {
            randomRadius = true
            // The IntRange includes both bounds; a lower bound above the upper bound gives an
            // empty range.
            radiusRange = IntRangeSpan(lowerBound, upperBound)
        }
        return this
    }

    override fun setColorMapFrom(view: View, tolerance: Int)
            :ParticleBuilder {
        // drawToBitmap throws if the view has not been laid out yet, so call this only after
        // layout.
        val sourceBitmap: Bitmap = view.drawToBitmap()
        particleView.colorMap = ColorMapper.create(sourceBitmap, tolerance)
        return this
    }

    override fun setParticleNum(num: Int)
            :ParticleBuilder {
        particleView.particleNum = num
        return this
    }
}
