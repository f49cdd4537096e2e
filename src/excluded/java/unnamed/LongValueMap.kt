/*
 * Maps keys to primitive longs in an open-addressing table: keys and values are parallel arrays
 * indexed by slot, and metadata packs one control byte per slot, eight to a Long, where a byte
 * below 128 marks a full slot. findIndex hashes a key and probes eight control bytes at a time,
 * comparing stored keys only where a byte matches the hash's low seven bits. get and equals look
 * keys up through findIndex, while equals, hashCode and toString walk the metadata words to visit
 * each full slot.
 */
package unnamed

import java.util.NoSuchElementException

private const val GROUP_MASK = -0x7f7f7f7f7f7f7f80L
private const val FULL_PATTERN = -0x7f7f7f7f7f7f7f80L

/**
 * Map from keys of type [K] to primitive long values, kept in an open-addressing table
 * whose control bytes are stored in [metadata].
 */
abstract class LongValueMap<K> {
    /**
     * Number of full slots; equals compares it first and toString uses it to place separators.
     */
    var size = 0
    /**
     * Applied with and to every probe offset and slot index so they wrap inside the table.
     */
    var mask = 0

    var metadata = HashTableUtils.EmptyControlBytes
    var keys = MiscHelpers.EMPTY_OBJECT_ARRAY
    var values = EmptyArrays.emptyLongs

    /**
     * Throws NoSuchElementException rather than returning a default when findIndex reports -1.
     */
    fun get(key: K): Long {
        val index = findIndex(key)
        if (index < 0) {
            throw NoSuchElementException("There is no key $key in the map")
        }
        return values[index]
    }

    fun findIndex(key: K): Int {
        var probeIndex = 0
        // A null key hashes as 0, so null is looked up like any other key.
        val hashCode = (key?.hashCode() ?: 0) * -862048943
        val hash = hashCode xor (hashCode shl 16)
        // The low seven bits are the tag kept in control bytes; hash ushr 7 picks where probing
        // starts.
        val tag = hash and 0x7f
        val probeMask = mask
        var probe = hash ushr 7

        // Probe group by group until the key or an empty slot is found
        while (true) {
            val offset = probe and probeMask
            val groups = metadata
            val groupIndex = offset shr 3
            val shift = (offset and 7) shl 3
            val low = groups[groupIndex] ushr shift
            // Reads eight control bytes from any slot by stitching two words: for offset 11,
            // groupIndex is 1 and shift 24, so low holds bytes 3 to 7 of word 1 and groups[2] shl
            // 40 supplies the next three. When shift is 0 the mask term is zero and drops the high
            // word, since shl 64 would not clear it; groupIndex + 1 also means metadata needs a
            // word past the last group.
            val group = ((groups[groupIndex + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63)) or low
            val matches = (tag * 72340172838076673L) xor group
            // bitmask gets a bit in each byte whose control value equals tag;
            // countTrailingZeroBits shr 3 turns the lowest into a byte position, and the key
            // comparison confirms each candidate.
            var bitmask = matches.inv() and (matches - 72340172838076673L) and GROUP_MASK
            while (bitmask != 0L) {
                val index = ((bitmask.countTrailingZeroBits() shr 3) + offset) and probeMask
                if (keys[index] == key) {
                    return index
                }
                bitmask = bitmask and (bitmask - 1L)
            }

            // Stops with -1 once the group contains an empty slot.
            if ((group and (group.inv() shl 6) and GROUP_MASK) != 0L) {
                return -1
            }
            // Steps grow by eight each round: from offset 11 with mask 31 the next offsets are 19,
            // then 3, then 27.
            probeIndex += 8
            probe = offset + probeIndex
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LongValueMap<*>) return false

        @Suppress("UNCHECKED_CAST")
        other as LongValueMap<Any?>
        // Equal sizes plus every own entry found in other with the same value means equal
        // contents, whatever each table's layout.
        if (other.size != this.size) return false
        val k = keys
        val v = values
        val m = metadata
        val lastIndex = m.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var bitset = m[i]
                // Skips a metadata word when this test shows none of its eight slots is full.
                if ((bitset.inv() shl 7 and bitset and GROUP_MASK) != FULL_PATTERN) {
                    // Gives 8 for words before lastIndex and 7 for the word at lastIndex, after
                    // which the loop ends; with lastIndex 2, i = 2 gives (0).inv() ushr 31 = 1.
                    val maxI = 8 - (((i - lastIndex).inv()) ushr 31)
                    for (j in 0 until maxI) {
                        // A low byte below 128 marks a full slot; shr 8 then brings the next
                        // slot's byte down.
                        if ((bitset and 0xFFL) < 128L) {
                            val index = (i shl 3) + j
                            val otherIndex = other.findIndex(k[index])
                            if (otherIndex < 0 || v[index] != other.values[otherIndex]) {
                                return false
                            }
                        }
                        bitset = bitset shr 8
                    }
                    if (maxI != 8) {
                        return true
                    }
                }
                if (i == lastIndex) {
                    return true
                }
                i++
            }
        }
        return true
    }

    override fun hashCode(): Int {
        val k = keys
        val v = values
        val m = metadata
        val lastIndex = m.size - 2
        var hashCode = 0
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var bitset = m[i]
                if ((bitset.inv() shl 7 and bitset and GROUP_MASK) != FULL_PATTERN) {
                    val maxI = 8 - (((i - lastIndex).inv()) ushr 31)
                    for (j in 0 until maxI) {
                        if ((bitset and 0xFFL) < 128L) {
                            val index = (i shl 3) + j
                            // Sums per-entry hashes, so the result does not depend on slot order
                            // and equal maps hash alike.
                            hashCode += k[index].hashCode() xor v[index].hashCode()
                        }
                        bitset = bitset shr 8
                    }
                    if (maxI != 8) {
                        return hashCode
                    }
                }
                if (i == lastIndex) {
                    return hashCode
                }
                i++
            }
        }
        return hashCode
    }

    override fun toString(): String {
        if (size == 0) return "{}"
        val sb = StringBuilder("{")
        val k = keys
        val v = values
        val m = metadata
        val lastIndex = m.size - 2
        if (lastIndex >= 0) {
            var i = 0
            var count = 0
            while (true) {
                var bitset = m[i]
                if ((bitset.inv() shl 7 and bitset and GROUP_MASK) != FULL_PATTERN) {
                    val maxI = 8 - (((i - lastIndex).inv()) ushr 31)
                    for (j in 0 until maxI) {
                        if ((bitset and 0xFFL) < 128L) {
                            val index = (i shl 3) + j
                            var key: Any? = k[index]
                            val value = v[index]
                            // A map holding itself as a key prints (this) instead of recursing
                            // into its own toString.
                            if (key === this) {
                                key = "(this)"
                            }
                            sb.append(key)
                            sb.append("=")
                            sb.append(value)
                            count++
                            if (count < size) {
                                sb.append(", ")
                            }
                        }
                        bitset = bitset shr 8
                    }
                    if (maxI != 8) {
                        break
                    }
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }
        return sb.append('}').toString()
    }
}
