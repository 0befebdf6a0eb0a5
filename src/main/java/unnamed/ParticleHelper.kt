package unnamed

import android.content.Context
import android.view.ViewGroup

/** Makes the particle burst that draws over [container]. */
object ParticleHelper {
    @JvmStatic
    fun create(context: Context, container: ViewGroup): ParticleBuilder = ParticleLauncher(context, container)
}
