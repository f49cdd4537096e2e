/*
 * Stores long keys and object values in parallel arrays indexed by slot, plus a control array that
 * packs one byte per slot, eight to a Long. `containsKey` and `get` share one probe: hash the key,
 * read eight control bytes from a start slot, check the keys of slots whose byte may match, and
 * move on until a group shows the key can't lie further along. `equals`, `hashCode` and `toString`
 * walk the control words group by group and visit each slot whose control byte is below 128. This
 * class only reads `size`, `keys`, `values`, `control` and `mask`; it never writes them.
 */
package unnamed

abstract class LongObjectMap<V> {
    @kotlin.jvm.JvmField
    var size: Int = 0
    @kotlin.jvm.JvmField
    var keys: LongArray = LongArray(0)
    @kotlin.jvm.JvmField
    var values: Array<Any?> = arrayOfNulls(0)
    @kotlin.jvm.JvmField
    var control: LongArray = HashTableUtils.EmptyControlBytes
    @kotlin.jvm.JvmField
    var mask: Int = 0
    fun containsKey(key: Long): Boolean {
        // The key's hashCode is multiplied by a constant and xored with itself shifted left 16.
        // The bits above the low seven pick the start slot through `mask`, and the low seven (`h`)
        // are compared with control bytes.
        val hash4 = key.hashCode()
        val hash3 = hash4.times(-862048943)
        val hash2 = hash3.xor(hash3.shl(16))
        var pos = hash2.ushr(7).and(mask)
        var step = 0
        while (true) {
            // Reads the eight control bytes starting at slot `pos`, which may straddle two Longs.
            // For example, pos 10 gives word 1 shifted right 16 bits, ORed with word 2 shifted
            // left 48. When pos is a multiple of 8 the shift is 0, and shl(64) would shift by 0 on
            // the JVM, so the mask built from the sign of minus the shift zeroes the second word.
            val first = control[pos.shr(3)].ushr(pos.and(7).shl(3))
            val g = first.or(
                control[1.plus(pos.shr(3))]
                    .shl(64.minus(pos.and(7).shl(3)))
                    .and(0L.minus(pos.and(7)
                        .shl(3).toLong())
                        .shr(63)))
            val h = hash2.and(127)
            // `h` is tested against all eight bytes of `g` at once. `slotsMasked` gets a flag bit
            // for each byte that may equal `h`, and each flagged slot is then confirmed against
            // `keys`.
            val gMas = g.xor(h.times(72340172838076673L))
            var slotsMasked = gMas.inv().and(gMas.minus(72340172838076673L)).and(-9187201950435737472L)
            var index = -1
            while (slotsMasked!=0L) {
                // Trailing zeros divided by 8 give the byte's offset within the group. Clearing
                // the lowest set bit at the end of the loop moves on to the next candidate.
                val offset = java.lang.Long.numberOfTrailingZeros(slotsMasked).shr(3)
                val idx = pos.plus(offset).and(mask)
                if (keys.get(idx) == key) {
                    index = idx
                    break
                }
                slotsMasked = slotsMasked.and(slotsMasked.minus(1L))
            }
            if (index>=0) return index >= 0
            // When this bit test on `g` finds a byte that ends the probe chain, the key is absent
            // and the search stops.
            if (g.and(g.inv().shl(6)).and(-9187201950435737472L)!=0L) return false
            // The jump from one group to the next grows by 8 each round (8, then 16, then 24), and
            // `mask` wraps the position into range.
            step += 8
            pos = pos.plus(step).and(mask)
        }
    }
    fun get(key: Long): V? {
        val hash4 = key.hashCode()
        val hash3 = hash4.times(-862048943)
        val hash2 = hash3.xor(hash3.shl(16))
        var pos = hash2.ushr(7).and(mask)
        var step = 0
        while (true) {
            val first = control[pos.shr(3)].ushr(pos.and(7).shl(3))
            val g = first.or(
                control[1.plus(pos.shr(3))]
                    .shl(64.minus(pos.and(7).shl(3)))
                    .and(0L.minus(pos.and(7)
                        .shl(3).toLong())
                        .shr(63)))
            val h = hash2.and(127)
            val gMas = g.xor(h.times(72340172838076673L))
            var slotsMasked = gMas.inv().and(gMas.minus(72340172838076673L)).and(-9187201950435737472L)
            var index = -1
            while (slotsMasked!=0L) {
                val offset = java.lang.Long.numberOfTrailingZeros(slotsMasked).shr(3)
                val idx = pos.plus(offset).and(mask)
                if (keys.get(idx) == key) {
                    index = idx
                    break
                }
                slotsMasked = slotsMasked.and(slotsMasked.minus(1L))
            }
            if (index>=0) return (if (index>=0) this.values.get(index) as V? else null)
            if (g.and(g.inv().shl(6)).and(-9187201950435737472L)!=0L) return null
            step += 8
            pos = pos.plus(step).and(mask)
        }
    }
    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LongObjectMap<*>) return false
        if (other.size!=this.size) return false
        // `numGroups` is the index of the last control word scanned; the final word, at
        // control.size - 1, is never visited.
        val numGroups = this.control.size.minus(2)
        for (group in 0..numGroups) {
            var g = this.control[group]
            // Skips a group in which no byte is an occupied slot.
            if (g.inv().shl(7).and(g).and(-9187201950435737472L)==-9187201950435737472L) continue
            // Gives 8 slots for every group except the last, which gets 7. For example, with
            // control.size 4, groups 0 and 1 scan 8 slots and group 2 scans 7.
            val numSlots = 8.minus(group.minus(numGroups).inv().ushr(31))
            for (slot in 0.until(numSlots)) {
                // A low byte below 128 marks an occupied slot; `g` is shifted right 8 bits per
                // slot to bring the next byte down.
                if (g.and(255L) < 128L) {
                    val groupIndex = group.shl(3).plus(slot)
                    val k = this.keys[groupIndex]
                    val v = this.values[groupIndex]
                    // A null value matches only if the other map also maps the key to null, so
                    // `containsKey` is needed to tell a null value apart from an absent key.
                    if (v==null) {
                        val va = other.get(k)
                        if (va!=null||!other.containsKey(k)) return false
                    } else {
                        val va = other.get(k)
                        if (v!=va) return false
                    }
                }
                g = g.shr(8)
            }
            if (numSlots!=8) return true
        }
        return true
    }
    final override fun hashCode(): Int {
        var result = 0
        val numGroups = this.control.size.minus(2)
        for (group in 0..numGroups) {
            var g = this.control[group]
            if (g.inv().shl(7).and(g).and(-9187201950435737472L)==-9187201950435737472L) continue
            val numSlots = 8.minus(group.minus(numGroups).inv().ushr(31))
            for (slot in 0.until(numSlots)) {
                if (g.and(255L) < 128L) {
                    val groupIndex = group.shl(3).plus(slot)
                    val k = this.keys[groupIndex]
                    val v = this.values[groupIndex]
                    val kHash = k.hashCode()
                    val vHash = v.hashCode()
                    // Summing per-entry hashes makes the result independent of slot order. A null
                    // value contributes 0 through Kotlin's `Any?.hashCode()`.
                    result += kHash xor vHash
                }
                g = g.shr(8)
            }
            if (numSlots!=8) return result
        }
        return result
    }
    final override fun toString(): String {
        if (size == 0) return "{}"
        var result = "{"
        var count = 0
        val numGroups = this.control.size.minus(2)
        for (group in 0..numGroups) {
            var g = this.control[group]
            if (g.inv().shl(7).and(g).and(-9187201950435737472L)==-9187201950435737472L) continue
            val numSlots = 8.minus(group.minus(numGroups).inv().ushr(31))
            for (slot in 0.until(numSlots)) {
                if (g.and(255L) < 128L) {
                    val groupIndex = group.shl(3).plus(slot)
                    val k = this.keys[groupIndex]
                    var v = this.values[groupIndex]
                    result += k
                    result += "="
                    // A map stored as its own value prints as "(this)" rather than recursing into
                    // its own `toString`.
                    if (v===this) {
                        result += "(this)"
                    } else {
                        result += v
                    }
                    count++
                    if (count < size) {
                        result += ", "
                    }
                }
                g = g.shr(8)
            }
            if (numSlots!=8) break
        }
        return result + '}'
    }
}
