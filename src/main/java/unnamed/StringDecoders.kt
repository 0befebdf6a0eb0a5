@file:JvmName("StringDecoders")

package unnamed

/** Extension form of [StringDecoder.decode]: hands back the string it is given. */
fun String.decode(): String = StringDecoder.decode(this)
