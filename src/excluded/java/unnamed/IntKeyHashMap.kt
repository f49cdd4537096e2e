/*
 * Open-addressing map from Int keys to values, with one control byte per slot packed eight to a
 * Long. A byte of 128 marks a free slot, 254 a deleted one and 255 the end sentinel; a byte below
 * 128 marks a live entry and holds seven bits of its hash. Lookups scan eight control bytes at a
 * time and jump to a further group when a group has neither a match nor a free byte. findIndex
 * finds or claims a slot, compacting or growing the table when growthLeft runs out, and put then
 * stores the key and value there.
 */
package unnamed

import java.lang.Long as JLong

class IntKeyHashMap<V>(
    capacity: Int = 6,
) : BaseIntObjectMap<V>() {
    /**
     * Counts how many more free (128) slots inserts may claim before a rehash; reusing a deleted
     * slot does not lower it.
     */
    @JvmField
    var growthLeft = 0

    init {
        // Negative capacities are rejected; the requested count goes through capacityFor before
        // allocate.
        if (capacity < 0) {
            Errors.throwIllegalArgument("Capacity must be a positive value.")
        }
        allocate(EmptyControlBytes.capacityFor(capacity))
    }

    /**
     * Returns the first slot at or after the probe start whose byte is 128 or 254; it loops until
     * it finds one, so the table must have such a slot.
     */
    fun findFreeSlot(hash: Int): Int {
        val probeMask = mask
        var index = hash and probeMask
        var offset = 0
        while (true) {
            val controls = controlBytes
            val wordIndex = index shr 3
            // Slot 13, for example, lives in word 13 shr 3 = 1 at bit shift (13 and 7) shl 3 = 40.
            val shift = (index and 7) shl 3
            val low = controls[wordIndex] ushr shift
            // Joins the next word's low bytes onto the top so the group covers eight slots from
            // index. When shift is 0 the high part is masked off, because shifting a Long by 64
            // leaves it unchanged instead of clearing it.
            val group = ((controls[wordIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or low
            // Keeps the top bit of each byte that has bit 7 set and bit 0 clear, which matches 128
            // and 254 but not the 255 sentinel.
            val free = group and (group.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
            if (free != 0L) {
                return (index + (free.countTrailingZeroBits() shr 3)) and probeMask
            }
            offset += 8
            // Each miss steps 8 further than the step before, wrapping through the mask.
            index = (index + offset) and probeMask
        }
    }

    fun findIndex(key: Int): Int {
        // hash1, the upper 25 bits, picks where probing starts; hash2, the low 7 bits, goes into
        // the control byte.
        val scrambled = key.hashCode() * -862048943
        val hash = scrambled xor (scrambled shl 16)
        val hash1 = hash ushr 7
        val hash2 = hash and 0x7f
        val probeMask = mask
        var probeIndex = hash1 and probeMask
        var probeOffset = 0
        while (true) {
            val controls = controlBytes
            val wordIndex = probeIndex shr 3
            val shift = (probeIndex and 7) shl 3
            val low = controls[wordIndex] ushr shift
            val group = ((controls[wordIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or low
            val hashControl = hash2.toLong()
            val compare = group xor (hashControl * 72340172838076673L)
            // Marks the bytes that may equal hash2 across all eight at once. Each candidate is
            // confirmed by comparing keys, so a false mark only costs a comparison.
            var match = compare.inv() and (compare - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L
            while (match != 0L) {
                val index = (probeIndex + (match.countTrailingZeroBits() shr 3)) and probeMask
                if (keys[index] == key) {
                    return index
                }
                match = match and (match - 1L)
            }
            // A 128 byte in this group means the key cannot lie further along the probe sequence,
            // so a new slot is claimed.
            if (((group.inv() shl 6) and group and -0x7f7f7f7f7f7f7f80L) != 0L) {
                var index = findFreeSlot(hash1)
                // Only rehashes when growthLeft is used up and the chosen slot is not a deleted
                // one, which can be reused for free.
                if (growthLeft == 0 && ((controlBytes[index shr 3] shr ((index and 7) shl 3)) and 0xffL) != 254L) {
                    val maskBeforeGrowth = mask
                    // Compacts in place when mask exceeds 8 and size is at most 25/32 of mask;
                    // with mask 15 that allows size up to 11, since 11 * 32 = 352 <= 375.
                    // Otherwise the table grows.
                    if (maskBeforeGrowth > 8 && JLong.compareUnsigned(size * 32L, maskBeforeGrowth * 25L) <= 0) {
                        // Enough slots are only marked deleted: rehash in place instead of growing.
                        val cleanupControls = controlBytes
                        val cleanupMask = mask
                        val slotKeys = keys
                        val slotValues = values
                        EmptyControlBytes.prepareForCleanup(cleanupControls, cleanupMask)
                        var slot = 0
                        var swapSlot = -1
                        while (slot != cleanupMask) {
                            val word = slot shr 3
                            val slotShift = (slot and 7) shl 3
                            val control = (cleanupControls[word] shr slotShift) and 0xffL
                            // Remembers a free slot as scratch space for the swaps below.
                            if (control == 128L) {
                                swapSlot = slot
                                slot++
                                continue
                            }
                            // Only slots with control 254 are rehashed in this pass.
                            if (control != 254L) {
                                slot++
                                continue
                            }
                            val movedScrambled = slotKeys[slot].hashCode() * -862048943
                            val movedHash = movedScrambled xor (movedScrambled shl 16)
                            val movedHash1 = movedHash ushr 7
                            val target = findFreeSlot(movedHash1)
                            val probeStart = movedHash1 and cleanupMask
                            // If the entry's probe group from its hash is the group it already
                            // sits in, it stays and only its control byte gets its hash.
                            if (((target - probeStart) and cleanupMask) / 8 == ((slot - probeStart) and cleanupMask) / 8) {
                                cleanupControls[word] = (cleanupControls[word] and (255L shl slotShift).inv()) or
                                    ((movedHash and 0x7f).toLong() shl slotShift)
                                cleanupControls[cleanupControls.size - 1] =
                                    (cleanupControls[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                                slot++
                                continue
                            }
                            val targetWord = target shr 3
                            val targetControl = cleanupControls[targetWord]
                            val targetShift = (target and 7) shl 3
                            // The target is free, so the entry moves there and its old slot
                            // becomes free and the new scratch slot.
                            if (((targetControl shr targetShift) and 0xffL) == 128L) {
                                cleanupControls[targetWord] = ((255L shl targetShift).inv() and targetControl) or
                                    ((movedHash and 0x7f).toLong() shl targetShift)
                                cleanupControls[word] = (cleanupControls[word] and (255L shl slotShift).inv()) or
                                    (128L shl slotShift)
                                slotKeys[target] = slotKeys[slot]
                                slotKeys[slot] = 0
                                slotValues[target] = slotValues[slot]
                                slotValues[slot] = null
                                swapSlot = slot
                            } else {
                                cleanupControls[targetWord] = ((movedHash and 0x7f).toLong() shl targetShift) or
                                    ((255L shl targetShift).inv() and targetControl)
                                if (swapSlot == -1) {
                                    swapSlot = EmptyControlBytes.findEmptySlot(cleanupControls, slot + 1, cleanupMask)
                                }
                                slotKeys[swapSlot] = slotKeys[target]
                                slotKeys[target] = slotKeys[slot]
                                slotKeys[slot] = slotKeys[swapSlot]
                                slotValues[swapSlot] = slotValues[target]
                                slotValues[target] = slotValues[slot]
                                slotValues[slot] = slotValues[swapSlot]
                                slot--
                            }
                            cleanupControls[cleanupControls.size - 1] =
                                (cleanupControls[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                            slot++
                        }
                        // Compaction moves entries but removes none, so growthLeft is the load
                        // threshold minus the unchanged size.
                        growthLeft = EmptyControlBytes.loadThreshold(mask) - size
                    } else {
                        val newCapacity = EmptyControlBytes.nextCapacity(mask)
                        val previousControls = controlBytes
                        val previousKeys = keys
                        val previousValues = values
                        val previousMask = mask
                        allocate(newCapacity)
                        val newControls = controlBytes
                        val newKeys = keys
                        val newValues = values
                        val newMask = mask
                        // Only controls below 128 are live; free and deleted slots are left
                        // behind.
                        for (slot in 0 until previousMask) {
                            if (((previousControls[slot shr 3] shr ((slot and 7) shl 3)) and 0xffL) < 128L) {
                                val previousKey = previousKeys[slot]
                                val movedScrambled = previousKey.hashCode() * -862048943
                                val movedHash = movedScrambled xor (movedScrambled shl 16)
                                val target = findFreeSlot(movedHash ushr 7)
                                val targetWord = target shr 3
                                val targetShift = (target and 7) shl 3
                                val updated = (newControls[targetWord] and (255L shl targetShift).inv()) or
                                    ((movedHash and 0x7f).toLong() shl targetShift)
                                newControls[targetWord] = updated
                                // Mirror the control byte into the cloned tail group.
                                newControls[(((target - 7) and newMask) + (newMask and 7)) shr 3] = updated
                                newKeys[target] = previousKey
                                newValues[target] = previousValues[slot]
                            }
                        }
                    }
                    // The table was rebuilt, so the slot chosen before is no longer valid.
                    index = findFreeSlot(hash1)
                }
                // Only the control byte is set here; the caller must store the key and value at
                // the returned index, as put does.
                size++
                val remaining = growthLeft
                val insertControls = controlBytes
                val insertWord = index shr 3
                val insertControl = insertControls[insertWord]
                val insertShift = (index and 7) shl 3
                // Claiming a 128 slot costs one unit of growthLeft, and reusing a 254 slot costs
                // none.
                growthLeft = remaining - (if (((insertControl shr insertShift) and 0xffL) != 128L) 0 else 1)
                val currentMask = mask
                val updated = ((255L shl insertShift).inv() and insertControl) or (hashControl shl insertShift)
                insertControls[insertWord] = updated
                // Also writes the word to its copy past the sentinel. With mask 15, slot 2 maps to
                // word 2, the copy of word 0, while slot 10 maps back to its own word 1.
                insertControls[(((index - 7) and currentMask) + (currentMask and 7)) shr 3] = updated
                return index
            }
            probeOffset += 8
            probeIndex = (probeIndex + probeOffset) and probeMask
        }
    }

    /**
     * Empties the map without shrinking it: control bytes are reset, the sentinel goes back at
     * position mask, values are nulled and growthLeft is recomputed for size 0.
     */
    fun clear() {
        size = 0
        val localControlBytes = controlBytes
        if (localControlBytes !== EmptyControlBytes.EMPTY) {
            ArrayHelpers.resetMetadata(localControlBytes)
            val currentControls = controlBytes
            val currentMask = mask
            val index = currentMask shr 3
            val sentinel = 255L shl ((currentMask and 7) shl 3)
            currentControls[index] = (currentControls[index] and sentinel.inv()) or sentinel
        }
        ArrayHelpers.fill(values, null, 0, mask)
        growthLeft = EmptyControlBytes.loadThreshold(mask) - size
    }

    /**
     * A positive capacity becomes a mask of at least 7, and zero uses the shared EMPTY controls.
     * The control array gets ((mask + 15) and not 7) shr 3 words, two for mask 7, with the
     * sentinel at position mask; keys and values get mask slots each.
     */
    fun allocate(capacity: Int) {
        val newCapacity = if (capacity > 0) {
            maxOf(7, EmptyControlBytes.bitMaskFor(capacity))
        } else {
            0
        }
        mask = newCapacity
        val newControlBytes = if (newCapacity == 0) {
            EmptyControlBytes.EMPTY
        } else {
            LongArray(((newCapacity + 15) and 7.inv()) shr 3).also { ArrayHelpers.resetMetadata(it) }
        }
        controlBytes = newControlBytes
        val index = newCapacity shr 3
        val sentinel = 255L shl ((newCapacity and 7) shl 3)
        newControlBytes[index] = (newControlBytes[index] and sentinel.inv()) or sentinel
        growthLeft = EmptyControlBytes.loadThreshold(mask) - size
        keys = IntArray(newCapacity)
        values = arrayOfNulls(newCapacity)
    }

    /**
     * Probes as findIndex does. A found slot gets control 254 so later probes keep going past it,
     * and its value is cleared and returned. Reaching a 128 byte first means the key is absent,
     * and null comes back.
     */
    fun remove(key: Int): V? {
        val scrambled = key.hashCode() * -862048943
        val hash = scrambled xor (scrambled shl 16)
        val hashControl = hash and 0x7f
        val probeMask = mask
        var probeIndex = (hash ushr 7) and probeMask
        var probeOffset = 0
        while (true) {
            val controls = controlBytes
            val wordIndex = probeIndex shr 3
            val shift = (probeIndex and 7) shl 3
            val low = controls[wordIndex] ushr shift
            val group = ((controls[wordIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or low
            val compare = (hashControl * 72340172838076673L) xor group
            var match = compare.inv() and (compare - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L
            while (true) {
                val index: Int
                if (match != 0L) {
                    index = ((match.countTrailingZeroBits() shr 3) + probeIndex) and probeMask
                    if (keys[index] != key) {
                        match = match and (match - 1L)
                        continue
                    }
                } else {
                    if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) == 0L) {
                        probeOffset += 8
                        probeIndex = (probeIndex + probeOffset) and probeMask
                        break
                    }
                    index = -1
                }
                if (index >= 0) {
                    size--
                    val removeControls = controlBytes
                    val currentMask = mask
                    val segmentIndex = index shr 3
                    val bitOffset = (index and 7) shl 3
                    val updated = (removeControls[segmentIndex] and (255L shl bitOffset).inv()) or (254L shl bitOffset)
                    removeControls[segmentIndex] = updated
                    removeControls[(((index - 7) and currentMask) + (currentMask and 7)) shr 3] = updated
                    val currentValues = values
                    val value = currentValues[index]
                    currentValues[index] = null
                    @Suppress("UNCHECKED_CAST")
                    return value as V?
                }
                return null
            }
        }
    }

    /**
     * findIndex returns the key's slot or claims a new one, so an existing key has its value
     * replaced.
     */
    fun put(key: Int, value: V) {
        val index = findIndex(key)
        keys[index] = key
        values[index] = value
    }
}
