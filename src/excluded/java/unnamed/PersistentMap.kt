/*
 * Backs a read-only map with a tree of MapNode. Every lookup and insert starts at shift 0 with the
 * key's hashCode, and the map tracks its size separately from the nodes.
 */
package unnamed

/**
 * An immutable persistent map implementation.
 */
internal open class PersistentMap<K, V> internal constructor(
    internal val root: MapNode<K, V>,
    override val size: Int
) : ReadOnlyMap<K, V>()
{
    companion object {
        internal val EMPTY: PersistentMap<Any?, Any?> = PersistentMap(MapNode.EMPTY, 0)
    }

    /**
     * A null node result means nothing changed, so the same instance comes back. Otherwise a new
     * map wraps the new root, and sizeDelta adjusts the count.
     */
    internal fun put(key: K, entry: ObjectPair<K, V>): PersistentMap<K, V> {
        val nodeAddResult = root.put(key.hashCode(), 0, key, entry)
            ?: return this

        return PersistentMap(
            nodeAddResult.node,
            this.size + nodeAddResult.sizeDelta
        )
    }

    override fun containsKey(key: K): Boolean
    {
        return root.containsKey(key.hashCode(), 0, key)
    }

    override fun get(key: K): V?
    {
        return root.get(key.hashCode(), 0, key)
    }
}
