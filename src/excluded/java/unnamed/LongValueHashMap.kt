/*
 * Stores long values under keys in flat arrays, with one metadata byte per slot: a byte below 128
 * holds the 7-bit tag of a stored key, 128 marks an empty slot, 254 a deleted one, and the byte at
 * index mask is a 255 sentinel, followed by bytes that mirror the start so an eight-byte group can
 * be read across the end. insert hashes the key, scans eight slots at a time for matching tags and
 * then for an empty slot. When growthLeft runs out, it rehashes in place or grows through allocate
 * before claiming a slot with findEmptySlot. The constructor runs allocate, so the arrays exist
 * before any insert.
 */
package unnamed

/** Open-addressing hash map that stores a long value for each key. */
class LongValueHashMap<K : Any>(capacity: Int) : LongValueMap<K>() {
    /** Number of slots that can still be filled before the storage has to be adjusted. */
    var growthLeft = 0

    /**
     * A negative capacity is rejected; otherwise capacityFor turns the requested element count
     * into the size passed to allocate.
     */
    init {
        if (capacity < 0) {
            HashingSeed.throwIllegalArgument("Capacity must be a positive value.")
        }
        allocate(HashTableUtils.capacityFor(capacity))
    }

    /** Sets [value] for [key], adding the key when it is not in the map yet. */
    fun insert(
        value: Long,
        key: K,
    ) {
        // h1, the high 25 bits of the spread hash, picks the starting slot; h2, its low 7 bits,
        // becomes the tag stored in the slot's metadata byte.
        val hash = key.hashCode() * -862048943
        val spread = hash xor (hash shl 16)
        val h1 = spread ushr 7
        val h2 = spread and 0x7f
        val probeMask = mask
        var probeOffset = h1 and probeMask
        var probeIndex = 0
        while (true) {
            val meta = metadata
            val wordIndex = probeOffset shr 3
            // Example: probeOffset 11 gives wordIndex 1 and shift 24, so low holds bytes 11 to 15
            // and the next word, shifted left by 40, supplies bytes 16 to 18; when shift is 0 the
            // mask term is zero, because a 64-bit shift would leave the next word unshifted.
            val shift = (probeOffset and 7) shl 3
            val low = meta[wordIndex] ushr shift
            // eight metadata bytes starting at probeOffset
            val group = ((-shift.toLong() shr 63) and (meta[wordIndex + 1] shl (64 - shift))) or low
            val tag = h2.toLong()
            // XOR with the tag repeated in every byte zeroes each byte equal to the tag; the next
            // expression turns zero bytes into set high bits.
            val matched = group xor (tag * 0x0101010101010101L)
            // -0x7f7f7f7f7f7f7f80L is 0x8080808080808080
            var candidates = (matched - 0x0101010101010101L) and matched.inv() and -0x7f7f7f7f7f7f7f80L
            while (true) {
                var index: Int
                if (candidates != 0L) {
                    // A candidate's slot is its trailing-zero count divided by 8; the key
                    // comparison confirms it, and on a mismatch the lowest candidate bit is
                    // cleared and the next one is tried.
                    index = (probeOffset + (candidates.countTrailingZeroBits() shr 3)) and probeMask
                    if (keys[index] != key) {
                        candidates = candidates and (candidates - 1L)
                        continue
                    }
                } else {
                    // Keeps bytes with bit 7 set and bit 1 clear: 128 passes, while 254 and the
                    // 255 sentinel do not, so probing stops only at a truly empty slot, past which
                    // the key cannot lie.
                    if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) == 0L) {
                        // no empty slot in this group, probe the next one
                        probeIndex += 8
                        // Successive probes advance by 8, 16, 24 and so on, wrapped by the mask.
                        probeOffset = (probeOffset + probeIndex) and probeMask
                        break
                    }
                    // The key is absent, so the first empty or deleted slot on its probe sequence
                    // is taken.
                    var slot = findEmptySlot(h1)
                    // Reusing a deleted (254) slot needs no budget, so rehashing or growth is
                    // forced only when growthLeft is 0 and the chosen slot is not deleted.
                    if (growthLeft == 0 &&
                        ((metadata[slot shr 3] shr ((slot and 7) shl 3)) and 0xffL) != 254L
                    ) {
                        val capacity = mask
                        // Rehashes in place when mask exceeds 8 and size is at most 25/32 of mask:
                        // with mask 127, size 99 gives 3168 <= 3175 and rehashes, while size 100
                        // gives 3200 > 3175 and grows.
                        if (capacity > 8 &&
                            java.lang.Long.compareUnsigned(size * 32L, capacity * 25L) <= 0
                        ) {
                            // rehash in place, reusing the slots of deleted entries
                            val cleanMetadata = metadata
                            val cleanMask = mask
                            val cleanKeys = keys
                            val cleanValues = values
                            // The loop then treats 128 bytes as free and 254 bytes as entries
                            // still to be placed, and skips all other bytes.
                            HashTableUtils.convertToDeleted(cleanMetadata, cleanMask)
                            var swapIndex = -1
                            var i = 0
                            while (i != cleanMask) {
                                val currentWordIndex = i shr 3
                                val currentWord = cleanMetadata[currentWordIndex]
                                val currentShift = (i and 7) shl 3
                                val currentByte = (currentWord shr currentShift) and 0xffL
                                if (currentByte == 128L) {
                                    // An empty slot seen earlier serves as scratch space for later
                                    // swaps.
                                    swapIndex = i++
                                    continue
                                }
                                if (currentByte != 254L) {
                                    i++
                                    continue
                                }
                                val movedKey = cleanKeys[i]
                                val movedHash = (movedKey?.hashCode() ?: 0) * -862048943
                                val movedSpread = movedHash xor (movedHash shl 16)
                                val movedH1 = movedSpread ushr 7
                                val target = findEmptySlot(movedH1)
                                val start = movedH1 and cleanMask
                                // If target and current lie in the same 8-slot window counted from
                                // the probe start, the entry stays put and only its tag is
                                // restored.
                                if (((target - start) and cleanMask) / 8 == ((i - start) and cleanMask) / 8) {
                                    // already in the right group, only restore its tag
                                    cleanMetadata[currentWordIndex] =
                                        (cleanMetadata[currentWordIndex] and (255L shl currentShift).inv()) or
                                            ((movedSpread and 0x7f).toLong() shl currentShift)
                                    // Rebuilds the last metadata word from the low seven bytes of
                                    // word 0 with bit 63 set, refreshing the mirrored bytes after
                                    // each change.
                                    cleanMetadata[cleanMetadata.size - 1] =
                                        (cleanMetadata[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                                    i++
                                    continue
                                }
                                var current = i
                                val targetWordIndex = target shr 3
                                val targetWord = cleanMetadata[targetWordIndex]
                                val targetShift = (target and 7) shl 3
                                val next: Int
                                if (((targetWord shr targetShift) and 0xffL) == 128L) {
                                    // move the entry into the empty target slot
                                    cleanMetadata[targetWordIndex] =
                                        (targetWord and (255L shl targetShift).inv()) or
                                            ((movedSpread and 0x7f).toLong() shl targetShift)
                                    cleanMetadata[currentWordIndex] =
                                        (cleanMetadata[currentWordIndex] and (255L shl currentShift).inv()) or
                                            (128L shl currentShift)
                                    cleanKeys[target] = cleanKeys[current]
                                    cleanKeys[current] = null
                                    cleanValues[target] = cleanValues[current]
                                    cleanValues[current] = 0L
                                    next = current
                                } else {
                                    // swap with the entry in the target slot and process this slot again
                                    cleanMetadata[targetWordIndex] =
                                        ((movedSpread and 0x7f).toLong() shl targetShift) or
                                            (targetWord and (255L shl targetShift).inv())
                                    if (swapIndex == -1) {
                                        // A scratch slot is searched for only when none has been
                                        // seen yet.
                                        swapIndex = HashTableUtils.findNextEmpty(cleanMetadata, current + 1, cleanMask)
                                    }
                                    cleanKeys[swapIndex] = cleanKeys[target]
                                    cleanKeys[target] = cleanKeys[current]
                                    cleanKeys[current] = cleanKeys[swapIndex]
                                    cleanValues[swapIndex] = cleanValues[target]
                                    cleanValues[target] = cleanValues[current]
                                    cleanValues[current] = cleanValues[swapIndex]
                                    // Setting next to current - 1 makes the loop revisit current,
                                    // which now holds the entry displaced from target.
                                    next = current - 1
                                    current = swapIndex
                                }
                                cleanMetadata[cleanMetadata.size - 1] =
                                    (cleanMetadata[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                                i = next + 1
                                // After a move, the vacated slot becomes the next scratch slot;
                                // after a swap, swapIndex keeps its value.
                                swapIndex = current
                            }
                            // The budget is recomputed from the load threshold, since the deleted
                            // slots have been reclaimed.
                            growthLeft = HashTableUtils.loadThreshold(mask) - size
                        } else {
                            // grow the storage and move all entries into it
                            val newCapacity = HashTableUtils.nextCapacity(mask)
                            // The old arrays are kept in locals because allocate replaces the
                            // fields; each full slot, with a byte below 128, is then placed by
                            // findEmptySlot, which already reads the new metadata.
                            val oldMetadata = metadata
                            val oldKeys = keys
                            val oldValues = values
                            val oldCapacity = mask
                            allocate(newCapacity)
                            val newMetadata = metadata
                            val newKeys = keys
                            val newValues = values
                            val newMask = mask
                            for (i in 0 until oldCapacity) {
                                if (((oldMetadata[i shr 3] shr ((i and 7) shl 3)) and 0xffL) < 128L) {
                                    val movedKey = oldKeys[i]
                                    val movedHash = (movedKey?.hashCode() ?: 0) * -862048943
                                    val movedSpread = movedHash xor (movedHash shl 16)
                                    val target = findEmptySlot(movedSpread ushr 7)
                                    val targetWordIndex = target shr 3
                                    val targetShift = (target and 7) shl 3
                                    val newWord =
                                        (newMetadata[targetWordIndex] and (255L shl targetShift).inv()) or
                                            ((movedSpread and 0x7f).toLong() shl targetShift)
                                    newMetadata[targetWordIndex] = newWord
                                    // Writes the same word to its mirror position: with mask 15,
                                    // target 2 maps to word 2, the cloned bytes after the
                                    // sentinel, while target 10 maps back to its own word 1.
                                    newMetadata[(((target - 7) and newMask) + (newMask and 7)) shr 3] = newWord
                                    newKeys[target] = movedKey
                                    newValues[target] = oldValues[i]
                                }
                            }
                        }
                        // The layout has changed, so the slot is looked up again.
                        slot = findEmptySlot(h1)
                    }
                    size++
                    val left = growthLeft
                    val slotMetadata = metadata
                    val slotWordIndex = slot shr 3
                    val slotWord = slotMetadata[slotWordIndex]
                    val slotShift = (slot and 7) shl 3
                    // Only filling an empty (128) slot uses up growthLeft; reusing a deleted slot
                    // leaves it unchanged.
                    growthLeft = left - (if (((slotWord shr slotShift) and 0xffL) != 128L) 0 else 1)
                    val cap = mask
                    val updatedWord = (slotWord and (255L shl slotShift).inv()) or (tag shl slotShift)
                    slotMetadata[slotWordIndex] = updatedWord
                    // keep the cloned bytes after the sentinel in sync
                    slotMetadata[(((slot - 7) and cap) + (cap and 7)) shr 3] = updatedWord
                    // A new slot is stored inverted, making it negative; the check below turns it
                    // back, so both the new-key and existing-key paths end at the same writes.
                    index = slot.inv()
                }
                if (index < 0) {
                    index = index xor -1
                }
                keys[index] = key
                values[index] = value
                return
            }
        }
    }

    /** Allocates metadata, keys and values for [capacity] elements. */
    fun allocate(capacity: Int) {
        // A nonzero capacity gets at least 7 slots; zero uses the shared EmptyControlBytes and no
        // slots.
        val cap = if (capacity > 0) {
            maxOf(7, HashTableUtils.bitMaskFor(capacity))
        } else {
            0
        }
        mask = cap
        metadata = if (cap == 0) {
            HashTableUtils.EmptyControlBytes
        } else {
            // The array holds the slots, the sentinel and eight mirror bytes, rounded up to whole
            // words: cap 7 gives (22 and ~7) shr 3 = 2 words, and cap 15 gives 3.
            LongArray(((cap + 15) and 7.inv()) shr 3).also { allocatedLongs ->
                SharedHelpers.fillDefaultLongs(allocatedLongs)
            }
        }
        // Mark the slot after the last one as the sentinel.
        val h = cap shr 3
        // Sets byte cap to 255; with cap 7 this is the top byte of word 0.
        val l = metadata[h]
        val offset = (cap and 7) shl 3
        val k = 255L shl offset
        metadata[h] = (l and k.inv()) or k
        // Subtracting the current size means entries moved in during growth are already counted.
        growthLeft = HashTableUtils.loadThreshold(mask) - size
        keys = arrayOfNulls(cap)
        values = LongArray(cap)
    }

    /** Returns the first empty or deleted slot on the probe sequence of [hash]. */
    fun findEmptySlot(hash: Int): Int {
        val probeMask = mask
        var index = hash and probeMask
        var step = 0
        while (true) {
            val meta = metadata
            val wordIndex = index shr 3
            val shift = (index and 7) shl 3
            val low = meta[wordIndex] ushr shift
            val group = ((meta[wordIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or low
            // Keeps bytes with bit 7 set and bit 0 clear, so 128 and 254 match while the 255
            // sentinel and stored tags do not; groups are read the same way as in insert.
            val available = group and (group.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
            if (available != 0L) {
                return (index + (available.countTrailingZeroBits() shr 3)) and probeMask
            }
            step += 8
            index = (index + step) and probeMask
        }
    }
}
