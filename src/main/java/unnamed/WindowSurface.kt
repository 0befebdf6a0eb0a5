package unnamed

import android.graphics.SurfaceTexture
import android.view.Surface

/**
 * EGL window surface created for a [SurfaceTexture].
 *
 * If [ownsSurface] is set, [release] also releases [surface].
 */
open class WindowSurface : EglSurface {
    @JvmField
    var surface: Surface? = null
    @JvmField
    var ownsSurface = false

    /**
     * Creates a window surface for an existing SurfaceTexture.
     */
    constructor(eglCore: EglCore, surfaceTexture: SurfaceTexture) : super(eglCore, eglCore.createWindowSurface(surfaceTexture))

    /* Releases the EGL surface and, if owned, the Surface
     */
    public override fun release() {
        super.release()
        if (ownsSurface) {
            surface?.release()
            surface = null
        }
    }
}
