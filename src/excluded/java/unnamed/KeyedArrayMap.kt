/*
 * Declares a map iterator that passes its builder and path array straight to MapBuilderIterator.
 */
package unnamed

internal class KeyedArrayMap<K, V> constructor(
	builder: MapBuilder<K, V>,
	path: Array<ReadOnlyArrayIterator>
) : MapBuilderIterator<K, V, V>(builder, path)
