/*
 * Base of an open-addressed set of Long keys. metadata packs one control byte per slot, eight per
 * Long, and values holds each key at the same slot index. containsKey probes eight control bytes
 * at once, while equals, hashCode and toString walk metadata word by word and read only slots
 * whose control byte has its high bit clear.
 */
package unnamed

abstract class LongHashSet {
    var size: Int = 0
    var mask: Int = 0
    var metadata: LongArray = EmptyControlBytes
    var values: LongArray = EmptyArrays.emptyLongs

    fun containsKey(key: Long): Boolean {
        // Multiplies the hash by a constant and xors the low half into the high half. The low 7
        // bits become h2, the tag kept in control bytes, and the remaining bits pick the first
        // slot.
        val scrambled = key.hashCode() * -862048943
        val hash = scrambled xor (scrambled shl 16)
        val h2 = hash and 0x7F
        val mask_ = mask
        var index = (hash ushr 7) and mask_
        var step = 0
        while (true) {
            val group = metadata
            val slot = index shr 3
            val shift = (index and 0x7) shl 3
            val low = group[slot] ushr shift
            // Gathers the eight control bytes starting at index, which may span two Longs. For
            // example, index 10 reads word 1 from bit 16 and fills the top two bytes from word 2.
            // When shift is 0, the second term is masked to zero.
            val bits = ((group[slot + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63)) or low
            // 0x0101010101010101 repeats h2 in every byte
            val searchMask = (h2.toLong() * 0x0101010101010101L) xor bits
            // -0x7f7f7f7f7f7f7f80 is 0x8080808080808080
            var lowInts = (searchMask - 0x0101010101010101L) and searchMask.inv() and -0x7f7f7f7f7f7f7f80L
            // Each byte equal to h2 gets its high bit set. The test can also flag extra bytes, so
            // every hit is checked against values.
            while (lowInts != 0L) {
                val ix = ((lowInts.countTrailingZeroBits() shr 3) + index) and mask_
                if (values[ix] == key) return true
                lowInts = lowInts and (lowInts - 1)
            }
            // an empty slot in the group ends the probe
            if ((bits and (bits.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) break
            // Steps grow by 8, so groups start at offsets 8, 24 and 48 from the first one.
            step += 8
            index = (index + step) and mask_
        }
        return false
    }

    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LongHashSet) return false
        // Because the sizes are equal, finding each of this set's elements in other is enough.
        if (other.size != size) return false

        val v = values
        val m = metadata
        val lastIndex = m.size - 2

        for (i in 0 until m.size - 1) {
            var ctrl = m[i]
            // Skips a word in which every control byte has its high bit set and its lowest bit
            // clear, so none of its slots holds an element.
            if (((ctrl.inv() shl 7) and ctrl and -0x7f7f7f7f7f7f7f80L) == -0x7f7f7f7f7f7f7f80L) continue
            // The count is 8 for every word before lastIndex and 7 for word lastIndex, where the
            // break ends the scan.
            val count = 8 - ((i - lastIndex).inv() ushr 31)
            for (j in 0 until count) {
                // check if it's a real element
                if ((ctrl and 0xFFL) < 128L) {
                    if (!other.containsKey(v[(i shl 3) + j])) {
                        return false
                    }
                }
                ctrl = ctrl shr 8
            }
            if (count != 8) break
        }

        return true
    }

    /**
     * The sum of element hashes does not depend on slot order, which matches equals.
     */
    final override fun hashCode(): Int {
        var result = 0
        val v = values
        val m = metadata
        val lastIndex = m.size - 2
        for (i in 0 until m.size - 1) {
            var ctrl = m[i]
            if (((ctrl.inv() shl 7) and ctrl and -0x7f7f7f7f7f7f7f80L) == -0x7f7f7f7f7f7f7f80L) continue
            val count = 8 - ((i - lastIndex).inv() ushr 31)
            for (j in 0 until count) {
                // check if it's a real element
                if ((ctrl and 0xFFL) < 128L) {
                    result += v[(i shl 3) + j].hashCode()
                }
                ctrl = ctrl shr 8
            }
            if (count != 8) break
        }
        return result
    }

    final override fun toString(): String = buildString {
        append("[")
        var n = 0
        val v = values
        val m = metadata
        val lastIndex = m.size - 2
        for (i in 0 until m.size - 1) {
            var ctrl = m[i]
            if (((ctrl.inv() shl 7) and ctrl and -0x7f7f7f7f7f7f7f80L) == -0x7f7f7f7f7f7f7f80L) continue
            val count = 8 - ((i - lastIndex).inv() ushr 31)
            for (j in 0 until count) {
                // check if it's a real element
                if ((ctrl and 0xFFL) < 128L) {
                    val value = v[(i shl 3) + j]
                    if (n == -1) {
                        append("...")
                        return@buildString
                    }
                    if (n != 0) {
                        append(", ")
                    }
                    append(value)
                    n++
                }
                ctrl = ctrl shr 8
            }
            if (count != 8) break
        }
        append("]")
    }
}
