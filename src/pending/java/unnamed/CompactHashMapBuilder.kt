/*
 * Collects slots in a Registry table keyed by Int hash, then builds a CompactTable by mapping each
 * slot's key through an Extractor. build copies each entry into an IntKeyHashMap of
 * VectorKeyframeInfo and gathers the table's hashes. It then adds 0 and registry.mask when they
 * are absent and sorts the hashes ascending, so the key list always contains both.
 */
package unnamed

class CompactHashMapBuilder<T>(
  private val registry: CompactHashMapBuilder.Registry<T>
) : Builder<T> {
  class Slot<T> : SlotBase<T>() {
    var hash: Int = 0
    /**
     * Equality checks key, transform and hash, the same fields hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Slot<*>) return false
      if (key != other.key) return false
      if (transform != other.transform) return false
      if (hash != other.hash) return false
      return true
    }

    override fun hashCode(): Int {
      var result = key?.hashCode() ?: 0
      result = 31 * result + hash
      result = 31 * result + transform.hashCode()
      return result
    }
  }
  class Registry<T> : RegistryBase<T, Slot<T>>() {
    /**
     * Creates a slot holding the key and the default spring transform, and puts it into table
     * under hash.
     */
    fun addSlot(
      hash: Int,
      key: T
    ): Slot<T> = Slot<T>().also {
      it.key = key
      it.transform = MotionTokens.DEFAULT_SPRING
      it.hash = 0
      table.put(hash, it)
    }
  }
  override fun <V : Value> build(r: Extractor<T, V>): CompactTable<V> {
    // Room for the 0 and mask keys when they are missing from the table.
    val presentKeys = IntArrayList2(registry.table.size + 2)
    val values = IntKeyHashMap<VectorKeyframeInfo<V>>(registry.table.size)
    // Example: table hashes {5, 2} with mask 7 give presentKeys [0, 2, 5, 7] after sorting, while
    // values holds only 5 and 2.
    registry.table.forEach { hash, slot ->
      presentKeys += hash
      values[hash] = VectorKeyframeInfo(
        value = r.function(slot.key as T),
        transform = slot.transform,
        hash = slot.hash
      )
    }

    if (!registry.table.isPresent(0)) {
      // Inserting at the front is harmless because the sort below fixes the order.
      presentKeys.add(0, 0)
    }
    if (!registry.table.isPresent(registry.mask)) {
      presentKeys += registry.mask
    }
    presentKeys.sort() // Sort the keys to ensure they are in ascending order

    return CompactTable(presentKeys, values, registry.mask, MotionTokens.DEFAULT_SPRING)
  }
}
