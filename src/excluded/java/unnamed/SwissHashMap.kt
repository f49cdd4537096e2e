/*
 * Int-to-Int hash map that keeps keys and values in parallel arrays indexed by slot, with one
 * control byte per slot in the control words. put hashes the key, probes eight-slot groups from
 * the h1 position, and compares control bytes with the h2 tag. A new key goes into the slot that
 * findFreeSlot returns. When growthLeft is spent, rehash either compacts the table in place or
 * allocates a larger one and reinserts the full slots. capacity serves as the index mask in every
 * probe, and the word after the sentinel mirrors the first slots' bytes so group reads can wrap.
 */
package unnamed

/**
 * Mutable open-addressing map from `Int` keys to `Int` values.
 *
 * Control bytes are packed eight per `Long` in little-endian lane order:
 * - `0x80` marks an empty slot, `0xFE` a deleted slot and `0xFF` the sentinel at index `capacity`.
 * - a full slot stores the low seven bits of the key's hash.
 *
 * Probing reads eight control bytes at once and advances by growing multiples of eight slots.
 */
class SwissHashMap : IntIntMap() {
    /**
     * Empty slots that may still be filled before put must rehash; reusing a deleted slot does not
     * use up this budget.
     */
    @JvmField
    var growthLeft = 0

    init {
        allocate(HashTableUtils.capacityFor(6))
    }

    fun allocate(requestedCapacity: Int) {
        capacity = if (requestedCapacity > 0) {
            // Non-empty tables always have room for at least one full group of eight slots.
            maxOf(7, HashTableUtils.bitMaskFor(requestedCapacity))
        } else {
            0
        }
        control = if (capacity == 0) {
            HashTableUtils.EmptyControlBytes
        } else {
            // Example: capacity 15 gives (15 + 15) and ~7 = 24 bytes, which is 3 words: 15 slots,
            // the sentinel, and 8 mirror bytes.
            LongArray(((capacity + 15) and 7.inv()) shr 3).also { array ->
                ControlArrays.fillEmpty(array)
            }
        }
        // Marks the end of the table with the sentinel byte 0xFF.
        val sentinelWord = capacity shr 3
        // For capacity 15 this is word 1 with shift 56, so the sentinel is the top byte of word 1,
        // at slot 15.
        val sentinelMask = 0xFFL shl ((capacity and 7) shl 3)
        control[sentinelWord] = control[sentinelWord] and sentinelMask.inv() or sentinelMask
        // size is not reset here, so when rehash grows the table the budget already subtracts the
        // entries about to be reinserted.
        growthLeft = HashTableUtils.loadThreshold(capacity) - size
        keys = IntArray(capacity)
        values = IntArray(capacity)
    }

    fun findFreeSlot(groupIndex: Int): Int {
        val mask = capacity
        var probeOffset = 0
        var currentGroup = groupIndex and mask
        while (true) {
            val metadata = control
            val wordIndex = currentGroup shr 3
            val shift = (currentGroup and 7) shl 3
            // Joins two words to read eight bytes starting at any slot. The mask -shift shr 63 is
            // zero when shift is 0, which drops the second word because shl 64 on the JVM shifts
            // by 0. Example: slot 13 reads word 1 ushr 40 combined with word 2 shl 24.
            val group = ((metadata[wordIndex + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63)) or
                (metadata[wordIndex] ushr shift)
            // -0x7F7F7F7F7F7F7F80L is 0x8080808080808080: the high bit of every lane.
            val empties = group and (group.inv() shl 7) and -0x7F7F7F7F7F7F7F80L
            // A lane matches when its high bit is set and its lowest bit is clear, which holds for
            // empty 0x80 and deleted 0xFE but never for full slots or the 0xFF sentinel. The
            // trailing zero count shr 3 gives the lane offset.
            if (empties != 0L) {
                return (currentGroup + (java.lang.Long.numberOfTrailingZeros(empties) shr 3)) and mask
            }
            // Offsets grow by 8 each round, so groups start at h, h+8, h+24, h+48 and so on,
            // masked. The loop ends only when a group holds an empty or deleted byte.
            probeOffset += 8
            currentGroup = (currentGroup + probeOffset) and mask
        }
    }

    fun clear() {
        size = 0
        // The shared empty control array is left untouched when there is no capacity.
        if (control !== HashTableUtils.EmptyControlBytes) {
            ControlArrays.fillEmpty(control)
            val metadata = control
            val sentinelWord = capacity shr 3
            val sentinelMask = 0xFFL shl ((capacity and 7) shl 3)
            metadata[sentinelWord] = metadata[sentinelWord] and sentinelMask.inv() or sentinelMask
        }
        growthLeft = HashTableUtils.loadThreshold(capacity) - size
    }

    fun put(key: Int, value: Int) {
        // Mixes the key with a multiply and a shift-xor. h1, the upper 25 bits, picks the start
        // slot; h2, the low 7 bits, is the tag stored in the control byte.
        val scrambled = key.hashCode() * -862048943
        val hash = scrambled xor (scrambled shl 16)
        val h1 = hash ushr 7
        val h2 = hash and 0x7F
        val mask = capacity
        var probeOffset = 0
        var groupIndex = h1 and mask
        while (true) {
            val metadata = control
            val wordIndex = groupIndex shr 3
            val shift = (groupIndex and 7) shl 3
            val group = (((-shift.toLong()) shr 63) and (metadata[wordIndex + 1] shl (64 - shift))) or
                (metadata[wordIndex] ushr shift)
            val h2Long = h2.toLong()
            val difference = group xor (h2Long * 0x0101010101010101L)
            // Zero-byte test on group xor the repeated h2, which sets the high bit of lanes equal
            // to h2. Example: h2 0x25 is compared with 0x2525252525252525.
            var matchBits = (difference - 0x0101010101010101L) and difference.inv() and -0x7F7F7F7F7F7F7F80L
            while (matchBits != 0L) {
                val index = (groupIndex + (java.lang.Long.numberOfTrailingZeros(matchBits) shr 3)) and mask
                if (keys[index] == key) {
                    keys[index] = key
                    values[index] = value
                    return
                }
                // A matching control byte is only a candidate; the key itself decides.
                matchBits = matchBits and (matchBits - 1L)
            }
            // Only an empty 0x80 byte has its high bit set and bit 1 clear; deleted and sentinel
            // bytes have bit 1 set. Reaching one means the key is absent.
            if ((group and (group.inv() shl 6) and -0x7F7F7F7F7F7F7F80L) != 0L) {
                var insertIndex = findFreeSlot(h1)
                // Rehash only when the budget is spent and the chosen slot is not a deleted 0xFE
                // byte, because reusing a tombstone does not add a used slot.
                if (growthLeft == 0 &&
                    ((control[insertIndex shr 3] shr ((insertIndex and 7) shl 3)) and 0xFFL) != 0xFEL
                ) {
                    rehash()
                    // The arrays may have been replaced, so the slot is searched again.
                    insertIndex = findFreeSlot(h1)
                }
                size++
                val insertControl = control
                val insertWord = insertIndex shr 3
                val insertWordValue = insertControl[insertWord]
                val insertShift = (insertIndex and 7) shl 3
                // Only filling an empty 0x80 slot spends growth budget.
                growthLeft -= if (((insertWordValue shr insertShift) and 0xFFL) != 0x80L) 0 else 1
                val currentCapacity = capacity
                val written = insertWordValue and (0xFFL shl insertShift).inv() or (h2Long shl insertShift)
                insertControl[insertWord] = written
                // Copies the word into its mirror position. For a slot below 7 that is the word
                // after the sentinel; otherwise it is the same word. Example with capacity 15:
                // slot 3 gives ((3-7) and 15) + 7 = 19, shr 3 = word 2, while slot 10 gives word
                // 1, its own word.
                insertControl[(((insertIndex - 7) and currentCapacity) + (currentCapacity and 7)) shr 3] = written
                keys[insertIndex] = key
                values[insertIndex] = value
                return
            }
            probeOffset += 8
            groupIndex = (groupIndex + probeOffset) and mask
        }
    }

    /**
     * Reclaims deleted slots in place while the table is at most 25/32 full, otherwise grows it.
     */
    private fun rehash() {
        val currentCapacity = capacity
        // Example: capacity 31 stays in place up to size 24 (768 ≤ 775) and grows at size 25 (800
        // > 775).
        if (currentCapacity > 8 && java.lang.Long.compareUnsigned(size * 32L, currentCapacity * 25L) <= 0) {
            val metadata = control
            val mask = capacity
            val slotKeys = keys
            val slotValues = values
            // The loop below treats 0x80 bytes as free and 0xFE bytes as entries still to be
            // placed, so it depends on the bytes markForCleanup leaves.
            HashTableUtils.markForCleanup(metadata, mask)
            var swapIndex = -1
            var index = 0
            while (index != mask) {
                val wordIndex = index shr 3
                val shift = (index and 7) shl 3
                val controlByte = (metadata[wordIndex] shr shift) and 0xFFL
                if (controlByte == 0x80L) {
                    // Remembers the latest empty slot as scratch space for swaps.
                    swapIndex = index
                    index++
                    continue
                }
                if (controlByte != 0xFEL) {
                    index++
                    continue
                }
                val scrambled = slotKeys[index].hashCode() * -862048943
                val hash = scrambled xor (scrambled shl 16)
                val h1 = hash ushr 7
                val targetIndex = findFreeSlot(h1)
                val probeStart = h1 and mask
                // The wrapped distance from probeStart divided by 8 gives the probe group number.
                // Example with mask 31: start 20, index 22 and target 25 both give 0, so the entry
                // only gets its tag back.
                if (((targetIndex - probeStart) and mask) / 8 == ((index - probeStart) and mask) / 8) {
                    // The entry already sits in the group it would be probed into.
                    metadata[wordIndex] = metadata[wordIndex] and (0xFFL shl shift).inv() or
                        ((hash and 0x7F).toLong() shl shift)
                    // Copies the first seven control bytes into the last word and sets its top
                    // byte to 0x80, keeping the mirror in step.
                    metadata[metadata.size - 1] = (metadata[0] and 0xFFFFFFFFFFFFFFL) or Long.MIN_VALUE
                    index++
                    continue
                }
                var current = index
                val targetWord = targetIndex shr 3
                val targetWordValue = metadata[targetWord]
                val targetShift = (targetIndex and 7) shl 3
                val last: Int
                if (((targetWordValue shr targetShift) and 0xFFL) == 0x80L) {
                    // Move the entry into the empty target slot.
                    metadata[targetWord] = targetWordValue and (0xFFL shl targetShift).inv() or
                        ((hash and 0x7F).toLong() shl targetShift)
                    metadata[wordIndex] = metadata[wordIndex] and (0xFFL shl shift).inv() or (0x80L shl shift)
                    slotKeys[targetIndex] = slotKeys[current]
                    slotKeys[current] = 0
                    slotValues[targetIndex] = slotValues[current]
                    slotValues[current] = 0
                    last = current
                } else {
                    // Swap with the occupant of the target slot through a spare empty slot and
                    // revisit the current index.
                    metadata[targetWord] = ((hash and 0x7F).toLong() shl targetShift) or
                        (targetWordValue and (0xFFL shl targetShift).inv())
                    if (swapIndex == -1) {
                        // If no empty slot has been seen yet, one is searched after current to act
                        // as scratch.
                        swapIndex = HashTableUtils.findEmptySlot(metadata, current + 1, mask)
                    }
                    // Three-way rotation through swapIndex: the target receives the current entry,
                    // and current receives the displaced entry, whose byte stays 0xFE so it is
                    // processed next.
                    slotKeys[swapIndex] = slotKeys[targetIndex]
                    slotKeys[targetIndex] = slotKeys[current]
                    slotKeys[current] = slotKeys[swapIndex]
                    slotValues[swapIndex] = slotValues[targetIndex]
                    slotValues[targetIndex] = slotValues[current]
                    slotValues[current] = slotValues[swapIndex]
                    last = current - 1
                    current = swapIndex
                }
                metadata[metadata.size - 1] = (metadata[0] and 0xFFFFFFFFFFFFFFL) or Long.MIN_VALUE
                index = last + 1
                // After a move, the vacated slot becomes the scratch slot; after a swap, the
                // scratch slot is unchanged.
                swapIndex = current
            }
            // Deleted bytes are reclaimed, so the budget is recomputed from size.
            growthLeft = HashTableUtils.loadThreshold(capacity) - size
        } else {
            val newCapacity = HashTableUtils.nextCapacity(capacity)
            val oldControl = control
            val oldKeys = keys
            val oldValues = values
            val oldCapacity = capacity
            // allocate replaces all three arrays and sets growthLeft from the unchanged size, so
            // the reinsertion loop below never adjusts it.
            allocate(newCapacity)
            val newControl = control
            val newKeys = keys
            val newValues = values
            val newMask = capacity
            for (index in 0 until oldCapacity) {
                // Bytes below 0x80 are full slots; empty, deleted and sentinel bytes are skipped.
                if (
                    (
                        oldControl[index shr 3]
                            ushr ((index and 7) shl 3)
                        ) and 0xFFL < 0x80L
                ) {
                    val key = oldKeys[index]
                    val scrambled = key.hashCode() * -862048943
                    val hash = scrambled xor (scrambled shl 16)
                    // No key comparison is made; each full slot goes to the first free slot of its
                    // probe sequence in the new control array.
                    val newIndex = findFreeSlot(hash ushr 7)
                    val wordIndex = newIndex shr 3
                    val shift = (newIndex and 7) shl 3
                    val written = newControl[wordIndex] and (0xFFL shl shift).inv() or
                        ((hash and 0x7F).toLong() shl shift)
                    newControl[wordIndex] = written
                    newControl[(((newIndex - 7) and newMask) + (newMask and 7)) shr 3] = written
                    newKeys[newIndex] = key
                    newValues[newIndex] = oldValues[index]
                }
            }
        }
    }
}
