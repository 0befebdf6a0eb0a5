/*
 * Gathers OpenGL ES enum values into one singleton object. Most fields are passed through
 * GlLookup.lookup when the object first initializes, and a few keep the raw GLES values. @JvmField
 * exposes selected fields to Java as plain static fields.
 */
package unnamed

import android.opengl.GLES11Ext
import android.opengl.GLES30
import android.opengl.GLES31
import android.os.Build
import androidx.annotation.RequiresApi

object GlConstants {

    // OpenGL magic numbers

    val TRUE_FLAG = 1
    val FALSE_FLAG = 0

    /**
     * Lint expects callers to guard access with an API 21 check, the level where the GLES31 class
     * became available.
     */
    @JvmField
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    val LOOKUP_37074: Int = GlLookup.lookup(GLES31.GL_SHADER_STORAGE_BUFFER)
    /**
     * const inlines this raw GLES30 value into callers at compile time and skips the lookup.
     */
    const val CONST_2978 = GLES30.GL_VIEWPORT
    @JvmField
    val LOOKUP_5121: Int = GlLookup.lookup(GLES30.GL_UNSIGNED_BYTE)
    val LOOKUP_5126: Int = GlLookup.lookup(GLES30.GL_FLOAT)
    @JvmField
    val LOOKUP_6408: Int = GlLookup.lookup(GLES30.GL_RGBA)
    @JvmField
    val LOOKUP_4: Int = GlLookup.lookup(GLES30.GL_TRIANGLES)
    @JvmField
    val LOOKUP_6: Int = GlLookup.lookup(GLES30.GL_TRIANGLE_FAN)
    val LOOKUP_5: Int = GlLookup.lookup(GLES30.GL_TRIANGLE_STRIP)
    val LOOKUP_33984: Int = GlLookup.lookup(GLES30.GL_TEXTURE0)
    val LOOKUP_36197: Int = GlLookup.lookup(GLES11Ext.GL_TEXTURE_EXTERNAL_OES)
    val LOOKUP_10241: Int = GlLookup.lookup(GLES30.GL_TEXTURE_MIN_FILTER)
    val LOOKUP_10240: Int = GlLookup.lookup(GLES30.GL_TEXTURE_MAG_FILTER)
    val LOOKUP_10242: Int = GlLookup.lookup(GLES30.GL_TEXTURE_WRAP_S)
    val LOOKUP_10243: Int = GlLookup.lookup(GLES30.GL_TEXTURE_WRAP_T)
    /**
     * This field and the next two keep raw GLES30 values, and the filter values are converted to
     * Float for calls that take float parameters.
     */
    val CONST_33071 = GLES30.GL_CLAMP_TO_EDGE
    val FLOAT_9728 = GLES30.GL_NEAREST.toFloat()
    val FLOAT_9729 = GLES30.GL_LINEAR.toFloat()
    val LOOKUP_36160: Int = GlLookup.lookup(GLES30.GL_FRAMEBUFFER)
    val LOOKUP_36053: Int = GlLookup.lookup(GLES30.GL_FRAMEBUFFER_COMPLETE)
    @JvmField
    val LOOKUP_36064: Int = GlLookup.lookup(GLES30.GL_COLOR_ATTACHMENT0)
    val LOOKUP_35713: Int = GlLookup.lookup(GLES30.GL_COMPILE_STATUS)
    val LOOKUP_35714: Int = GlLookup.lookup(GLES30.GL_LINK_STATUS)
    val LOOKUP_35633: Int = GlLookup.lookup(GLES30.GL_FRAGMENT_SHADER)
    val LOOKUP_35632: Int = GlLookup.lookup(GLES30.GL_VERTEX_SHADER)
}
