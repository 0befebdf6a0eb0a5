package unnamed

import android.opengl.EGL14
import android.opengl.EGLSurface

/** An EGL surface of an [EglCore]; [release] destroys it. */
open class EglSurface(val eglCore: EglCore, var eglSurface: EGLSurface) {
    open fun release() {
        eglCore.releaseSurface(eglSurface)
        eglSurface = EGL14.EGL_NO_SURFACE
    }
}
