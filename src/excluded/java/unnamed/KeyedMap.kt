/*
 * Binds KeyedMapBase, reusing the key type as its third argument.
 */
package unnamed

class KeyedMap<K, V>(node: packnet, path: Array<PathSegment>) : KeyedMapBase<K, V, K>(node, path)
