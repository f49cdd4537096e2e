/*
 * Stores Int pairs in parallel keys and values arrays whose slots are described by control bytes
 * packed eight to a Long in metadata. findKeyIndex scrambles the key, splits the hash into a start
 * slot and a 7-bit tag, then scans eight control bytes at a time until a key matches or an empty
 * byte ends the probe. get and getOrDefault rely on it, and equals, hashCode and toString walk the
 * control bytes to visit each occupied slot.
 */
package unnamed

import java.util.NoSuchElementException

/**
 * Open-addressing hash map from [Int] keys to [Int] values.
 */
abstract class IntIntMap {
    /** The number of elements in the map. */
    @JvmField
    var size: Int = 0

    /** The capacity mask. */
    @JvmField
    var capacityMask = 0

    /**
     * The control bytes of the hash table, eight per long. A byte below 0x80
     * marks an occupied slot.
     */
    @JvmField
    var metadata: LongArray = EmptyControlBytes

    /** The array for the keys */
    @JvmField
    var keys: IntArray = EmptyIntArray

    /** The array for the values */
    @JvmField
    var values: IntArray = EmptyIntArray

    /**
     * @return the index of [key] in the map, or -1 if not present.
     */
    fun findKeyIndex(key: Int): Int {
        // Int.hashCode() is the key itself; the multiply and the xor with its shifted copy spread
        // the bits before they are split.
        val hashed = key.hashCode() * -862048943
        val hash0 = hashed xor (hashed shl 16)
        // The upper 25 bits choose the starting slot, while the low 7 bits in hash2 are the tag
        // compared against control bytes.
        val hash1 = hash0 ushr 7
        val hash2 = hash0 and 0x7f
        val mask = capacityMask

        var probeOffset = 0
        var index = hash1 and mask
        while (true) {
            val metadataIndex = index shr 3
            val indexInMetadata = (index and 0x7) shl 3
            // The eight bytes from index can straddle two Longs: the low part comes from this Long
            // shifted down, and the high part from the next Long shifted up. The JVM takes shift
            // counts mod 64, so when indexInMetadata is 0 the shift by 64 would not clear
            // anything; the sign-extended mask becomes 0 in that case and drops the second Long.
            val hashMatchMask = metadata[metadataIndex] ushr indexInMetadata
            val indexIsAvailableMask =
                (metadata[metadataIndex + 1] shl (Long.SIZE_BITS - indexInMetadata)) and
                    (-indexInMetadata.toLong() shr (Long.SIZE_BITS - 1))
            // the eight control bytes starting at index
            val group = indexIsAvailableMask or hashMatchMask

            val matches = (hash2 * 0x0101010101010101L) xor group
            // xor zeroes every byte equal to the tag, and this zero-byte test sets the top bit of
            // those bytes. A byte just above a real match can be flagged falsely, which the key
            // comparison below filters out.
            var bitMask = matches.inv() and (matches - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L

            while (bitMask != 0L) {
                // Dividing the trailing-zero count by 8 gives the byte position, for example bit
                // 23 means slot index + 2.
                val offset = bitMask.countTrailingZeroBits() shr 3
                val testIndex = (offset + index) and mask
                if (keys[testIndex] == key) {
                    return testIndex
                }
                // Clears the lowest set bit so the next candidate is tested.
                bitMask = bitMask and (bitMask - 1L)
            }

            // A control byte with its top bit set and bit 1 clear counts as empty and ends the
            // search; other bytes with the top bit set are passed over.
            val hasEmptySlot = (group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L
            if (hasEmptySlot) {
                // key is absent
                return -1
            }

            // keep searching
            probeOffset += 8
            // Steps grow by 8 each round: from index 5 with mask 63 the probe visits 13, 29, 53,
            // then 21.
            index = (index + probeOffset) and mask
        }
    }

    /**
     * @return the value associated with [key] or throws [NoSuchElementException]
     * if not present.
     */
    operator fun get(key: Int): Int {
        val index = findKeyIndex(key)
        if (index < 0) {
            throw NoSuchElementException("Cannot find value for key $key")
        }
        return values[index]
    }

    /**
     * @return the value associated with [key] or -1 if not present.
     */
    fun getOrDefault(key: Int): Int {
        val index = findKeyIndex(key)
        return if (index >= 0) values[index] else -1
    }

    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IntIntMap) return false
        // With equal sizes, finding every entry of this map in other with the same value is enough
        // for equality.
        if (other.size != size) return false

        val keys = keys
        val values = values

        val metadata = metadata
        val lastIndex = metadata.size - 2
        for (groupIndex in 0..lastIndex) {
            var bitmask = metadata[groupIndex]
            // True when every byte has its top bit set and bit 0 clear, so the group has no
            // occupied slot and is skipped.
            val hasNoFullSlot = (bitmask.inv() shl 7) and bitmask and -0x7f7f7f7f7f7f7f80L == -0x7f7f7f7f7f7f7f80L
            if (!hasNoFullSlot) {
                // the last group holds only seven slots
                val bitCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                for (i in 0 until bitCount) {
                    // Kotlin's infix and binds tighter than <, so this tests whether the byte's
                    // top bit is clear, meaning the slot is occupied.
                    if (bitmask and 0x80L < 0x80) {
                        val index = (groupIndex shl 3) + i
                        val key = keys[index]
                        val value = values[index]
                        val otherIndex = other.findKeyIndex(key)
                        if (otherIndex < 0 || other.values[otherIndex] != value) return false
                    }
                    bitmask = bitmask shr 8
                }
                if (bitCount != 8) {
                    break
                }
            }
        }

        return true
    }

    final override fun hashCode(): Int {
        var hash = 0

        val keys = keys
        val values = values

        val metadata = metadata
        val lastIndex = metadata.size - 2
        for (groupIndex in 0..lastIndex) {
            var bitmask = metadata[groupIndex]
            val hasNoFullSlot = (bitmask.inv() shl 7) and bitmask and -0x7f7f7f7f7f7f7f80L == -0x7f7f7f7f7f7f7f80L
            if (!hasNoFullSlot) {
                val bitCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                for (i in 0 until bitCount) {
                    if (bitmask and 0x80L < 0x80) {
                        val index = (groupIndex shl 3) + i
                        val keyHash = keys[index].hashCode()
                        val valueHash = values[index].hashCode()
                        // Summing key xor value makes the result independent of slot order, so
                        // maps with the same entries hash alike. For example {1=2} gives 3.
                        hash += keyHash xor valueHash
                    }
                    bitmask = bitmask shr 8
                }
                if (bitCount != 8) {
                    break
                }
            }
        }

        return hash
    }

    final override fun toString(): String {
        if (size == 0) return "{}"

        val builder = StringBuilder().append('{')
        // Counting down the entries keeps a separator off the last one, giving output such as
        // {1=2, 3=4}.
        var remainingItems = size

        val keys = keys
        val values = values

        val metadata = metadata
        val lastIndex = metadata.size - 2
        for (groupIndex in 0..lastIndex) {
            var bitmask = metadata[groupIndex]
            val hasNoFullSlot = (bitmask.inv() shl 7) and bitmask and -0x7f7f7f7f7f7f7f80L == -0x7f7f7f7f7f7f7f80L
            if (!hasNoFullSlot) {
                val bitCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                for (i in 0 until bitCount) {
                    if (bitmask and 0x80L < 0x80) {
                        val index = (groupIndex shl 3) + i
                        val key = keys[index]
                        val value = values[index]
                        builder.append(key).append('=').append(value)

                        remainingItems--
                        if (remainingItems > 0) builder.append(',').append(' ')
                    }
                    bitmask = bitmask shr 8
                }
                if (bitCount != 8) {
                    break
                }
            }
        }

        builder.append('}')
        return builder.toString()
    }
}
