/*
 * Fixes IndexedMapBase's third type argument to the key type K.
 */
package unnamed

internal class KeyedMapAdapter<K, V>(spec: IndexSpec, iterators: Array<ReadOnlyArrayIterator>) : IndexedMapBase<K, V, K>(spec, iterators)
