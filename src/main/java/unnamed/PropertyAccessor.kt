/*
 * Models a property read from a single receiver that can also be called as a function from
 * receiver to value.
 */
package unnamed

import kotlin.reflect.KProperty

interface PropertyAccessor<T, V> : KProperty<V>, Function1<T, V> {
  override val getter: Getter<T, V>

  interface Getter<T, V> : KProperty.Getter<V>, Function1<T, V>

  @SinceKotlin(version = "1.1")
  fun getDelegate(receiver: T): Any?
}
