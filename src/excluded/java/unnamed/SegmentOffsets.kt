package unnamed

/**
 * Keeps each key's list position, start offset and size; offsets are running totals of the sizes
 * in list order.
 */
class SegmentOffsets(
    val baseIndex: Int,
    val sizes: ArrayList<LaneMapEntry>,
) {
    var startIndex: Int = 0

    val starts = ArrayList<Any?>()
    val offsetMap = IntKeyHashMap<OffsetEntry>()

    val lazyOffsets: Lazy<Any?> = lazy(IndexedLambda(2, this))

    init {
        // Only the base index is checked; sizes are not.
        require(baseIndex >= 0) { "Invalid start index" }

        // For example, sizes 3, 5 and 2 give offsets 0, 3 and 8.
        var offset = 0
        for (index in sizes.indices) {
            val entry = sizes[index]
            val size = entry.size
            offsetMap[entry.key] = OffsetEntry(index, offset, size)
            offset += size
        }
    }

    /**
     * Sets the size of the entry under [key] and shifts the offsets of the other entries
     * that start at or after it by the change.
     *
     * @return False if [key] has no entry, true otherwise.
     */
    fun adjustOffsets(key: Int, size: Int): Boolean {
        val map = offsetMap
        val item = map[key] ?: return false

        val insertIndex = item.offset
        // For example, growing the entry at offset 3 from 5 to 7 gives +2, so the entry at 8 moves
        // to 10.
        val sizeChange = size - item.size
        item.size = size
        // An unchanged size leaves every offset as it was.
        if (sizeChange == 0) {
            return true
        }

        val values = map.values
        val metadata = map.metadata

        val offset = metadata.size - 2
        if (offset >= 0) {
            var index = 0
            while (index <= offset) {
                // Each metadata long describes 8 slots; a byte below 0x80 marks a filled slot.
                // Groups in which every slot is empty or deleted are skipped.
                var group = metadata[index]
                if (((group.inv() shl 7) and group and -0x7F7F7F7F7F7F7F80L) != -0x7F7F7F7F7F7F7F80L) {
                    // Every group before the last scans 8 slots and the last scans 7, which also
                    // ends the loop below.
                    val unvisited = 8 - (index - offset).inv().ushr(31)
                    for (i in 0 until unvisited) {
                        if ((group and 0xFFL) < 128L) {
                            val item2 = values[(index shl 3) + i] as OffsetEntry
                            // Other entries at the same start offset also shift, but the changed
                            // entry keeps its own offset.
                            if (item2.offset >= insertIndex && item2 != item) {
                                val newIndex = item2.offset + sizeChange
                                // An offset that would fall below zero keeps its old value.
                                if (newIndex >= 0) {
                                    item2.offset = newIndex
                                }
                            }
                        }

                        group = group shr 8
                    }

                    if (unvisited != 8) {
                        break
                    }
                }

                if (index == offset) {
                    break
                }

                index++
            }
        }

        return true
    }
}
