/*
 * Iterates a flat key-value array, returning each value and stepping two slots per call.
 */
package unnamed

internal class MapValueIterator<K, V> : ReadOnlyArrayIterator<K, V, V>() {
  override fun next(): V {
    val v = array[index + 1] as V
    index += 2
    return v
  }
}
