/*
 * Open-addressing map from keys to floats, with slot state kept in control bytes packed eight to a
 * Long. allocate sizes keys, values and control bytes from mask, clear resets them in place, and
 * probe scans eight control bytes at a time for a free slot.
 */
package unnamed

internal class CompactHashMap2<K : Any> : AbstractHashMapBase<K>() {
    var resizeThreshold = 0

    init {
        allocate(HashTableUtils.capacityFor(6))
    }

    // Marks every slot empty, restores the end sentinel and drops all keys
    fun clear() {
        size = 0
        if (metadata !== HashTableUtils.EmptyControlBytes) {
            fillDefaultLongs(metadata)
            val idx = mask
            metadata[idx shr 3] =
                metadata[idx shr 3] and (0xFFL shl ((idx and 7) shl 3)).inv() or
                        (0xFFL shl ((idx and 7) shl 3))
        }
        keys.fill(null, 0, mask)
        resizeThreshold = HashTableUtils.loadThreshold(mask) - size
    }

    fun allocate(expectedSize: Int) {
        mask = if (expectedSize > 0) maxOf(7, HashTableUtils.bitMaskFor(expectedSize)) else 0
        metadata = if (mask == 0) {
            HashTableUtils.EmptyControlBytes
        } else {
            // Rounds mask + 8 up to whole Longs so the sentinel and probe's eight-byte window stay
            // in bounds; mask 7 gives (22 and -8) shr 3 = 2 Longs.
            val controlBytesLength = (mask + 15 and 7.inv()) shr 3
            LongArray(controlBytesLength).also { fillDefaultLongs(it) }
        }
        // Sentinel byte after the last slot
        metadata[mask shr 3] = metadata[mask shr 3] and
                (0xFFL shl ((mask and 7) shl 3)).inv() or
                (0xFFL shl ((mask and 7) shl 3))
        // resizeThreshold holds how many more inserts fit before the load threshold is reached.
        resizeThreshold = HashTableUtils.loadThreshold(mask) - size
        keys = arrayOfNulls(mask)
        values = FloatArray(mask)
    }

    // Returns the first empty or deleted slot reached from the given hash
    fun probe(hash: Int): Int {
        var idx = hash and mask
        var step = 0
        while (true) {
            val bytes = metadata
            val group = (idx shr 3)
            val bitOffset = (idx and 7) shl 3
            // Joins two adjacent Longs into one eight-byte window starting at idx; the last term
            // zeroes the second Long's part when bitOffset is 0, because a 64-bit shift would act
            // as a shift of 0.
            val s = (bytes[group] ushr bitOffset) or
                    ((bytes[group + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63))
            // m keeps bit 7 of each byte that has bit 7 set and bit 0 clear, so the 0xFF sentinel
            // is never picked; the lowest set bit divided by 8 is the offset in the window.
            val m = s and ((s.inv() shl 7) and -0x7f7f7f7f7f7f7f80L)
            if (m != 0L) {
                return (idx + (m.countTrailingZeroBits() shr 3)) and mask
            }
            step += 8
            // Step grows by 8 each round, so windows start 0, 8, 24 and 48 slots past the home
            // slot, wrapped by mask.
            idx = (idx + step) and mask
        }
    }

}
