/*
 * A Map that adds a lookup method returning V for a search key.
 */
package unnamed

interface CallbackMap<K, V> : Map<K, V> {
  fun lookup(search: K): V
}
