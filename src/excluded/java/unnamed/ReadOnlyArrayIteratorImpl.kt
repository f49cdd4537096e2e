/*
 * Walks a flat array of alternating keys and values, yielding one immutable entry per two slots.
 */
package unnamed

class ArrayMapIterator<K, V : Any> : ReadOnlyArrayIterator(), Iterator<MutableMap.MutableEntry<K, V>> {
  override fun next(): MutableMap.MutableEntry<K, V> = ImmutableEntry(array[index++] as K, array[index++] as V)
}
