package unnamed

import com.bullfrog.particle.path.IPathGenerator
import kotlin.math.cos
import kotlin.math.sin

/**
 * Paths of a burst: particle n flies straight out from the anchor, at the golden angle times n, and ends between
 * half and all of [maxDistance] pixels away, easing out as the animation runs.
 */
class ParticleShaderPainter(private val maxDistance: Float = 300f) : IPathGenerator {

    override fun getCurrentCoord(index: Int, progress: Float, out: FloatArray) {
        val angle = index * GOLDEN_ANGLE
        val reach = maxDistance * (0.5f + 0.5f * ((index * 37) % 100) / 100f)
        val eased = 1f - (1f - progress) * (1f - progress)
        out[0] = (cos(angle) * reach * eased).toFloat()
        out[1] = (sin(angle) * reach * eased).toFloat()
    }

    private companion object {
        const val GOLDEN_ANGLE = 2.399963229728653
    }
}
