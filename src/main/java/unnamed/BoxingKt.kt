/*
 * Internal extensions that wrap Kotlin primitives in java.lang wrapper objects. Boolean goes
 * through valueOf, which returns the shared TRUE or FALSE instance, while Long, Float, Int and
 * Double call the deprecated constructors.
 */
package unnamed

/**
 * Boxes primitive values into their wrapper objects.
 */
@PublishedApi
@SinceKotlin("1.3")
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal fun Boolean.boxBoolean(): java.lang.Boolean = java.lang.Boolean.valueOf(this) as java.lang.Boolean

/**
 * Each constructor call builds a new object, so two boxes of the same value are equal but not
 * identical (===).
 */
@PublishedApi
@SinceKotlin("1.3")
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
internal fun Long.boxLong(): java.lang.Long = java.lang.Long(this)

@PublishedApi
@SinceKotlin("1.3")
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
internal fun Float.boxFloat(): java.lang.Float = java.lang.Float(this)

@PublishedApi
@SinceKotlin("1.3")
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
internal fun Int.boxInt(): java.lang.Integer = java.lang.Integer(this)

@PublishedApi
@SinceKotlin("1.3")
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
internal fun Double.boxDouble(): java.lang.Double = java.lang.Double(this)
