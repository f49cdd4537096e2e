/*
 * Open-addressing map from Long keys to values, laid out like a Swiss table. metadata packs one
 * control byte per slot, eight per Long: 128 marks an empty slot, 254 a freed slot that can be
 * reused, 255 the end sentinel, and 0 to 127 a full slot holding seven bits of the key's hash. put
 * scans eight-slot groups along a probe sequence comparing those bits. On a miss it claims a slot
 * from findInsertSlot, first rebuilding the table in place or through allocate when growthLeft is
 * used up. keys and values share slot indices with the control bytes.
 */
package unnamed

class LongKeyHashMap<V> : LongObjectMap<V>() {
    /**
     * Inserts still allowed before the table must be rebuilt. put spends one only when it fills a
     * slot marked 128, not one marked 254.
     */
    @JvmField
    var growthLeft = 0

    fun put(key: Long, value: MapValue) {
        // The key's hash is multiplied and xor-shifted. h1, the upper 25 bits, picks where probing
        // starts; h2, the low seven bits, is what a full slot's control byte stores.
        val hash = key.hashCode() * -862048943
        val hash0 = hash xor (hash shl 16)
        val h1 = hash0 ushr 7
        val h2 = (hash0 and 0x7f).toLong()
        // _capacity doubles as the mask that wraps probe positions back into the table.
        val mask = _capacity
        var probeOffset = h1 and mask
        var probeIndex = 0

        while (true) {
            // Read the 8 control bytes of the group that starts at probeOffset
            val control = metadata
            // Reads eight control bytes starting at any slot, even mid-word, by joining two
            // adjacent Longs. When shift is 0 the sign-extended mask is zero and drops the upper
            // word, since a JVM shift by 64 would leave that word unchanged.
            val word = probeOffset shr 3
            val shift = (probeOffset and 7) shl 3
            val group = ((control[word + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                (control[word] ushr shift)

            // One high bit per byte of the group that equals h2
            val matchBits = group xor (h2 * 0x0101010101010101L)
            // Zero-byte test on the xor. With h2 = 5, a control byte of 5 becomes 0, borrows in
            // the subtraction and keeps its high bit. The test can flag extra bytes, which the key
            // comparison below rejects.
            var match = matchBits.inv() and (matchBits - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L

            while (true) {
                val slot: Int
                if (match != 0L) {
                    // The lowest flagged bit gives the byte, and so the slot, within the group. A
                    // different key clears that bit and moves on to the next candidate.
                    slot = (probeOffset + (match.countTrailingZeroBits() shr 3)) and mask
                    if (keys[slot] != key) {
                        match = match and (match - 1L)
                        continue
                    }
                } else {
                    // No empty slot in this group, so the key may still be further along
                    if (((group.inv() shl 6) and group and -0x7f7f7f7f7f7f7f80L) == 0L) {
                        // Probe steps grow by eight each round, so the group start moves 8, then
                        // 16, then 24 slots further, wrapped by the mask.
                        probeIndex += 8
                        probeOffset = (probeOffset + probeIndex) and mask
                        break
                    }

                    // The key is absent, so take the first 128 or 254 slot along the same probe
                    // sequence.
                    var insertSlot = findInsertSlot(h1)
                    // A rebuild is needed only when no growth is left and the chosen slot is not a
                    // 254 slot, because filling a 254 slot costs no growth.
                    if (growthLeft == 0 &&
                        ((metadata[insertSlot shr 3] shr ((insertSlot and 7) shl 3)) and 0xffL) != 254L
                    ) {
                        val capacity = _capacity
                        // In-place rehash applies when capacity exceeds 8 and the table is at most
                        // 25/32 full. For example, capacity 127 with 90 entries gives 2880 <=
                        // 3175, so slots are reclaimed instead of allocating a larger table.
                        if (capacity > 8 && java.lang.Long.compareUnsigned(_size * 32L, capacity * 25L) <= 0) {
                            // Enough deleted slots: rehash in place instead of growing
                            val cleanupControl = metadata
                            val cleanupCapacity = _capacity
                            val cleanupKeys = keys
                            val cleanupValues = values
                            convertMetadataForCleanup(cleanupControl, cleanupCapacity)
                            // swapIndex remembers a free slot used as scratch when two entries
                            // trade places. In this loop 128 marks a free slot and 254 an entry
                            // not yet placed.
                            var swapIndex = -1
                            var index = 0
                            while (index != cleanupCapacity) {
                                val indexWord = index shr 3
                                val indexShift = (index and 7) shl 3
                                val indexCtrl = (cleanupControl[indexWord] shr indexShift) and 0xffL
                                if (indexCtrl == 128L) {
                                    swapIndex = index
                                    index++
                                    continue
                                }
                                if (indexCtrl != 254L) {
                                    index++
                                    continue
                                }
                                // Recomputes the entry's probe start from its key and asks
                                // findInsertSlot where it would land now.
                                val keyHash = cleanupKeys[index].hashCode() * -862048943
                                val keyHash0 = keyHash xor (keyHash shl 16)
                                val keyH1 = keyHash0 ushr 7
                                val target = findInsertSlot(keyH1)
                                val probeStart = keyH1 and cleanupCapacity
                                // Both positions fall in the same eight-slot group counted from
                                // the probe start, so lookups already reach the entry where it
                                // sits.
                                if (((target - probeStart) and cleanupCapacity) / 8 ==
                                    ((index - probeStart) and cleanupCapacity) / 8
                                ) {
                                    // Already in the right group: mark it full again
                                    cleanupControl[indexWord] = ((keyHash0 and 0x7f).toLong() shl indexShift) or
                                        (cleanupControl[indexWord] and (255L shl indexShift).inv())
                                    // Rewrites the final word as the first seven control bytes
                                    // plus a top byte of 128, so group reads that wrap past the
                                    // end see current values.
                                    cleanupControl[cleanupControl.size - 1] =
                                        (cleanupControl[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                                    index++
                                    continue
                                }
                                val targetWord = target shr 3
                                val targetCtrl = cleanupControl[targetWord]
                                val targetShift = (target and 7) shl 3
                                if (((targetCtrl shr targetShift) and 0xffL) == 128L) {
                                    // Move the entry into the empty target slot
                                    cleanupControl[targetWord] = (targetCtrl and (255L shl targetShift).inv()) or
                                        ((keyHash0 and 0x7f).toLong() shl targetShift)
                                    cleanupControl[indexWord] = (cleanupControl[indexWord] and
                                        (255L shl indexShift).inv()) or (128L shl indexShift)
                                    cleanupKeys[target] = cleanupKeys[index]
                                    cleanupKeys[index] = 0L
                                    cleanupValues[target] = cleanupValues[index]
                                    cleanupValues[index] = null
                                    swapIndex = index
                                } else {
                                    // Swap with the entry in the target slot and look at this index again
                                    cleanupControl[targetWord] = ((keyHash0 and 0x7f).toLong() shl targetShift) or
                                        (targetCtrl and (255L shl targetShift).inv())
                                    // A scratch slot is requested from findEmptySlot, starting
                                    // after index, only when the first swap happens.
                                    if (swapIndex == -1) {
                                        swapIndex = findEmptySlot(cleanupControl, index + 1, cleanupCapacity)
                                    }
                                    cleanupKeys[swapIndex] = cleanupKeys[target]
                                    cleanupKeys[target] = cleanupKeys[index]
                                    cleanupKeys[index] = cleanupKeys[swapIndex]
                                    cleanupValues[swapIndex] = cleanupValues[target]
                                    cleanupValues[target] = cleanupValues[index]
                                    cleanupValues[index] = cleanupValues[swapIndex]
                                    // The entry taken from target now sits at index and is still
                                    // unplaced, so index is held back to handle it on the next
                                    // pass.
                                    index--
                                }
                                cleanupControl[cleanupControl.size - 1] =
                                    (cleanupControl[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                                index++
                            }
                            // Capacity is unchanged, so growthLeft is recomputed from the
                            // surviving entries.
                            growthLeft = loadedCapacity(_capacity) - _size
                        } else {
                            // Otherwise every full slot moves into a new table sized by
                            // nextCapacity.
                            val newCapacity = nextCapacity(_capacity)
                            val oldControl = metadata
                            val oldKeys = keys
                            val oldValues = values
                            val oldCapacity = _capacity
                            // allocate replaces metadata, keys and values, which is why the old
                            // arrays were captured first.
                            allocate(newCapacity)
                            val newControl = metadata
                            val newKeys = keys
                            val newValues = values
                            val newMask = _capacity
                            for (index in 0 until oldCapacity) {
                                // Only full slots are carried over
                                if (((oldControl[index shr 3] shr ((index and 7) shl 3)) and 0xffL) < 128L) {
                                    val oldKey = oldKeys[index]
                                    val keyHash = oldKey.hashCode() * -862048943
                                    val keyHash0 = keyHash xor (keyHash shl 16)
                                    // Keys in the old table are distinct, so each goes straight to
                                    // its first free slot without comparing keys.
                                    val target = findInsertSlot(keyHash0 ushr 7)
                                    val targetWord = target shr 3
                                    val targetShift = (target and 7) shl 3
                                    val updated = ((keyHash0 and 0x7f).toLong() shl targetShift) or
                                        (newControl[targetWord] and (255L shl targetShift).inv())
                                    newControl[targetWord] = updated
                                    // For slots 0 to 6 this index is the final mirror word: with
                                    // capacity 15 and slot 2, 11 + 7 = 18 gives word 2. For any
                                    // other slot it is the slot's own word, so the write simply
                                    // repeats.
                                    newControl[(((target - 7) and newMask) + (newMask and 7)) shr 3] = updated
                                    newKeys[target] = oldKey
                                    newValues[target] = oldValues[index]
                                }
                            }
                        }
                        // The table has changed, so the insert slot is looked up again.
                        insertSlot = findInsertSlot(h1)
                    }

                    // Reached only for a new key. A matching key skips straight to the store
                    // below, leaving the size unchanged.
                    _size++
                    val growth = growthLeft
                    val insertControl = metadata
                    val insertWord = insertSlot shr 3
                    val insertCtrlWord = insertControl[insertWord]
                    val insertShift = (insertSlot and 7) shl 3
                    growthLeft = growth - if (((insertCtrlWord shr insertShift) and 0xffL) != 128L) 0 else 1
                    val capacity = _capacity
                    val updated = (insertCtrlWord and (255L shl insertShift).inv()) or (h2 shl insertShift)
                    insertControl[insertWord] = updated
                    // Keep the mirrored copy of the first group in sync
                    insertControl[(((insertSlot - 7) and capacity) + (capacity and 7)) shr 3] = updated
                    slot = insertSlot
                }

                // Shared ending: overwrites an existing key's value or fills the newly claimed
                // slot.
                keys[slot] = key
                values[slot] = value
                return
            }
        }
    }

    /**
     * A positive request is raised to at least 7 after normalizeCapacity. A request of 0 or less
     * yields 0 slots and EmptyGroup.
     */
    fun allocate(newCapacity: Int) {
        val mask1 = if (newCapacity > 0) maxOf(7, normalizeCapacity(newCapacity)) else 0

        _capacity = mask1
        val controlBytes: LongArray
        if (mask1 == 0) {
            controlBytes = EmptyGroup
        } else {
            // Bytes are rounded up to whole Longs, with room past the last slot. For 7 slots, (7 +
            // 15) and not 7 gives 16 bytes, which is two words.
            controlBytes = LongArray(((mask1 + 15) and 7.inv()) shr 3)
            // Mark every slot empty
            controlBytes.fill(-0x7f7f7f7f7f7f7f80L)
        }
        metadata = controlBytes

        // Sentinel byte after the last slot
        val sentinelWord = mask1 shr 3
        val sentinelMask = 255L shl ((mask1 and 7) shl 3)
        controlBytes[sentinelWord] = (controlBytes[sentinelWord] and sentinelMask.inv()) or sentinelMask

        // growthLeft is loadedCapacity's limit minus the entries already counted in _size.
        growthLeft = loadedCapacity(_capacity) - _size

        keys = LongArray(mask1)
        values = arrayOfNulls(mask1)
    }

    /**
     * Walks the same probe sequence as put, so inserts land where later lookups will search.
     */
    fun findInsertSlot(hash: Int): Int {
        val mask = _capacity
        var probeOffset = hash and mask
        var probeIndex = 0

        while (true) {
            val control = metadata
            val word = probeOffset shr 3
            val shift = (probeOffset and 7) shl 3
            val group = ((control[word + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                (control[word] ushr shift)
            // A byte qualifies when bit 7 is set and bit 0 is clear, which is true for 128 and
            // 254. Full bytes and the 255 sentinel are skipped.
            val emptyOrDeleted = group and (group.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
            if (emptyOrDeleted != 0L) {
                return (probeOffset + (emptyOrDeleted.countTrailingZeroBits() shr 3)) and mask
            }
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and mask
        }
    }
}
