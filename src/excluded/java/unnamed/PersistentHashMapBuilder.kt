/*
 * Mutable map over a hash trie: each edit replaces root with the result of a mutable trie
 * operation, and this builder is passed into that operation. put and single-key remove clear
 * previousValue first and return whatever it holds after the trie call. build() returns cachedMap
 * while root is still that map's node; otherwise it wraps root and count in a new
 * PersistentHashMap and assigns a fresh ownership.
 */
package unnamed

open class PersistentHashMapBuilder<K, V>(i: Int) : ProxyMap<K, V>() {
   lateinit var root: TrieNode<K, V>
   var ownership: EmptyArrays? = null

   lateinit var cachedMap: PersistentHashMap<K, V>
   var previousValue: V? = null
   /**
    * Each count assignment also increments modCount.
    */
   var count = 0
      set(value) {
         field = value
         modCount++
      }
   var modCount = 0
      get()= field

   open fun build(): PersistentHashMap<K, V> {
      val mutableMap: TrieNode<K, V> = root
      val mCachedMap = cachedMap
      val map =
         if (mutableMap === mCachedMap.node) mCachedMap else {
            // The built map takes over the current nodes, so further edits need a new owner
            ownership = EmptyArrays(14)
            PersistentHashMap(root, count)
         }
      cachedMap = map
      return map
   }

   final override fun clear() {
      root = TrieNode.EMPTY
      count = 0
   }

   override operator fun containsKey(key: K): Boolean = root.containsKey(key.hashCode(), 0, key)

   override operator fun get(key: K): V? = root.get(key.hashCode(), 0, key)

   final override fun put(key: K, value: V): V? {
      previousValue = null
      root = root.mutablePut(key.hashCode(), key, value, 0, this)
      return previousValue
   }

   final override fun putAll(from: Map<out K, V>) {
      // Persistent maps, and builders once built, are merged trie to trie; any other map falls
      // back to super.putAll.
      @Suppress("UNCHECKED_CAST")
      val persistentMap = from as? PersistentHashMap<K, V>
         ?: (from as? PersistentHashMapBuilder<K, V>)?.build()
      if (persistentMap != null) {
         val mutability = DeltaCounter(0)
         val before = count
         @Suppress("UNCHECKED_CAST")
         root = root.mutablePutAll(persistentMap.node as TrieNode<K, V>, 0, mutability, this)
         // Example: count 5 before, incoming size 3 and mutability.count 1 give 7.
         val after = before + persistentMap.size - mutability.count
         if (before != after) count = after
         return
      }

      super.putAll(from)
   }

   final override fun remove(key: K, value: V): Boolean {
      val expectedCount = count
      root = root.mutableRemove(key.hashCode(), key, value, 0, this) ?: TrieNode.EMPTY
      // Success is read only from a change in count.
      return expectedCount != count
   }

   override fun remove(key: K): V? {
      previousValue = null
      root = root.mutableRemove(key.hashCode(), key, 0, this) ?: TrieNode.EMPTY
      return previousValue
   }
}
