/*
 * Base for placeables that measure, place and track reads of a layout result's rulers. layout
 * checks the size range before it wraps its arguments in a SizedResult, and calculateAlignmentLine
 * adds the placed vertical offset to a subclass's alignment value. observeSnapshotChanges is
 * reached through APPLY_CHANGES. It copies every entry of dirtyNodes into observedNodes with an
 * inlined open-addressing insert, clears dirtyNodes, re-runs the result's rulers under the owner's
 * snapshot observer, and then clears observedNodes. detachFromParent invalidates alignment lines
 * either on the node itself or on its parent measure delegate.
 */
package unnamed

abstract class ScopedPlaceable : PlaceableBase(), MarkerInterface, Measurable2 {

    @JvmField
    var needsRemeasure: Boolean = false

    @JvmField
    var isPlaced: Boolean = false

    /**
     * While true, observeSnapshotChanges returns at once and leaves both node tables untouched.
     */
    @JvmField
    var isDeactivated: Boolean = false

    /**
     * Allocated by observeSnapshotChanges when it is null. In each call that has rulers, its
     * entries are copied into observedNodes and then it is cleared.
     */
    @JvmField
    var dirtyNodes: CompactHashMap2<LineKey>? = null

    /**
     * Scratch table that observeSnapshotChanges fills from dirtyNodes and clears again before it
     * returns; its values are floats.
     */
    @JvmField
    var observedNodes: CompactHashMap2<LineKey>? = null

    @JvmField
    val nodeCoordinator: PlaceableScope = PlaceableScope(this)

    /**
     * Int.MIN_VALUE means no value. It is returned before measurement and passed through when
     * calculateAlignment has none, so the offset is never added to it. Example: an alignment of 12
     * with a low offset word of 30 gives 42.
     */
    override fun calculateAlignmentLine(line: AlignmentMark): Int {
        if (!isMeasured()) {
            return Int.MIN_VALUE
        }
        val measured = calculateAlignment(line)
        if (measured == Int.MIN_VALUE) {
            return Int.MIN_VALUE
        }
        // the lower 32 bits of the packed offset hold the vertical position
        return measured + (placedOffset and 0xffffffffL).toInt()
    }

    override fun setNeedsRemeasure(value: Boolean) {
        this.needsRemeasure = value
    }

    override fun layout(
        width: Int,
        height: Int,
        alignments: Map<AlignmentMark, Int>,
        placement: (PlaceableScope) -> Unit
    ): ResultSource5 {
        // Masking off the low 24 bits leaves a nonzero result for any value above 16777215 and for
        // any negative value, because a negative Int has its high bits set. Example: 16777216 and
        // -1 are both reported, while 16777215 passes.
        if ((width and 0xffffff.inv()) != 0 || (0xffffff.inv() and height) != 0) {
            InternalErrors.illegalState("Size($width x $height) is out of range. Each dimension must be between 0 and 16777215.")
        }
        return SizedResult(width, height, alignments, placement, this)
    }

    /**
     * Does nothing when the placeable is deactivated or the result has no rulers. The order
     * matters: dirty entries are copied before dirtyNodes is cleared, and observedNodes is emptied
     * only after the rulers have been run again.
     */
    fun observeSnapshotChanges(placeableResult: PlaceableResult) {
        if (isDeactivated) {
            return
        }
        if (placeableResult.result.rulers() != null) {
            // Both tables are allocated here when missing and stored in the fields, so later calls
            // reuse them.
            var observed = observedNodes
            if (observed == null) {
                observed = CompactHashMap2()
                observedNodes = observed
            }
            var dirty = dirtyNodes
            if (dirty == null) {
                dirty = CompactHashMap2()
                dirtyNodes = dirty
            }

            // Copies every entry of the dirty table into the observed table (open addressing, 8 control bytes per word).
            val keys = dirty.keys
            val values = dirty.values
            val metadata = dirty.metadata
            // The last metadata word is left out of the scan. With two words lastGroup is 0, and
            // an array shorter than two words skips the copy entirely.
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var word = metadata[group]
                    // A whole-word bit test lets a group with no slot to copy be skipped without
                    // looking at each byte.
                    if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                        // Every group except the last gives 8 slots. For the last group, (0).inv()
                        // ushr 31 is 1, so it gives 7. Example: lastGroup 2 gives 8, 8 and 7 slots
                        // for groups 0, 1 and 2, and that 7 also ends the outer loop.
                        val slots = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until slots) {
                            // A control byte below 128 marks a slot that holds an entry. Stored
                            // tags are 7-bit hash2 values, so every filled byte passes this test.
                            if ((word and 0xffL) < 128L) {
                                val index = (group shl 3) + slot
                                val key = keys[index]
                                val value = values[index]
                                // Same hashing the table itself uses: hashCode, or 0 for null,
                                // times a fixed multiplier, then XORed with its own left shift by
                                // 16. hash1 picks where probing starts, and hash2, the low 7 bits,
                                // is the byte stored in metadata.
                                val rawHash = (key?.hashCode() ?: 0) * -862048943
                                val hash = rawHash xor (rawHash shl 16)
                                val hash1 = hash ushr 7
                                val hash2 = hash and 0x7f
                                // capacity serves as the wrap mask for every probe position
                                // computed below.
                                val mask = observed.capacity
                                var probe = hash1 and mask
                                var probeOffset = 0
                                // Each pass reads the 8 control bytes starting at probe. It then
                                // updates a matching key, inserts the key as new, or moves probe
                                // on by a growing stride of 8, 16, 24 and so on.
                                probing@ while (true) {
                                    val table = observed.metadata
                                    val tableIndex = probe shr 3
                                    val shift = (probe and 7) shl 3
                                    val low = table[tableIndex] ushr shift
                                    var wasEmpty = 1
                                    // Eight bytes that start mid-word are joined from two words.
                                    // The mask built from -shift shr 63 is all ones only when
                                    // shift is nonzero, because a Long shift by 64 acts as a shift
                                    // by 0 and would otherwise OR in the whole next word. Example:
                                    // probe 13 reads bytes 5 to 7 of word 1 and bytes 0 to 4 of
                                    // word 2.
                                    val probeGroup = low or
                                        ((table[tableIndex + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63))
                                    val tag = hash2.toLong()
                                    // Bytes of probeGroup equal to the tag become set bits in
                                    // candidates. Each one is still checked against the real key,
                                    // because different keys can share a 7-bit tag.
                                    val matches = probeGroup xor (tag * 72340172838076673L)
                                    var candidates =
                                        ((matches - 72340172838076673L) and matches.inv()) and -9187201950435737472L
                                    while (true) {
                                        var target: Int
                                        if (candidates != 0L) {
                                            // The byte index of the lowest set bit, added to probe
                                            // and wrapped, gives the candidate slot. A key
                                            // mismatch clears that bit and tries the next
                                            // candidate.
                                            target = (probe + (java.lang.Long.numberOfTrailingZeros(candidates) shr 3)) and mask
                                            if (observed.keys[target] != key) {
                                                candidates = candidates and (candidates - 1L)
                                                continue
                                            }
                                        } else {
                                            // If this group has no byte that the test accepts,
                                            // probing moves on to the next group. Otherwise the
                                            // key is absent and is inserted.
                                            if ((probeGroup and (probeGroup.inv() shl 6) and -9187201950435737472L) == 0L) {
                                                probeOffset += 8
                                                probe = (probe + probeOffset) and mask
                                                break
                                            }
                                            // findInsertSlot chooses where the new key goes. When
                                            // growthLimit is 0, the table is rehashed or grown
                                            // first, unless that slot's byte is 254 and can be
                                            // reused without spending the limit.
                                            var insertAt = observed.findInsertSlot(hash1)
                                            if (observed.growthLimit == 0 &&
                                                ((observed.metadata[insertAt shr 3] shr ((insertAt and 7) shl 3)) and 0xffL) != 254L
                                            ) {
                                                val capacity = observed.capacity
                                                // The table is rehashed in place when capacity is
                                                // above 8 and entries are at most 25/32 of capacity;
                                                // otherwise it grows. Example: capacity 15 with 11
                                                // entries gives 352 ≤ 375 and rehashes, while 12
                                                // entries give 384 > 375 and the table grows.
                                                if (capacity > 8 &&
                                                    java.lang.Long.compareUnsigned(observed.entryCount * 32L, capacity * 25L) <= 0
                                                ) {
                                                    // rehash in place, dropping deleted markers
                                                    val rehashTable = observed.metadata
                                                    val rehashCapacity = observed.capacity
                                                    val rehashKeys = observed.keys
                                                    val rehashValues = observed.values
                                                    // After markDeletedForRehash, slots to relocate
                                                    // carry byte 254 and free ones carry 128. The scan
                                                    // places each 254 slot and keeps the latest free
                                                    // slot in swapIndex for swaps.
                                                    HashTables.markDeletedForRehash(rehashTable, rehashCapacity)
                                                    var swapIndex = -1
                                                    var current = 0
                                                    while (current != rehashCapacity) {
                                                        val wordIndex = current shr 3
                                                        val currentWord = rehashTable[wordIndex]
                                                        val byteShift = (current and 7) shl 3
                                                        val control = (currentWord shr byteShift) and 0xffL
                                                        if (control == 128L) {
                                                            swapIndex = current
                                                            current++
                                                            continue
                                                        }
                                                        if (control != 254L) {
                                                            current++
                                                            continue
                                                        }
                                                        val movedKey = rehashKeys[current]
                                                        val movedRaw = (movedKey?.hashCode() ?: 0) * -862048943
                                                        val movedHash = movedRaw xor (movedRaw shl 16)
                                                        val movedHash1 = movedHash ushr 7
                                                        val newIndex = observed.findInsertSlot(movedHash1)
                                                        val probeStart = movedHash1 and rehashCapacity
                                                        // If the new slot lies in the same 8-slot probe
                                                        // group as the current one, counted from probeStart,
                                                        // the entry can already be reached there, so only
                                                        // its tag byte is rewritten.
                                                        if (((newIndex - probeStart) and rehashCapacity) / 8 ==
                                                            ((current - probeStart) and rehashCapacity) / 8
                                                        ) {
                                                            rehashTable[wordIndex] = ((movedHash and 0x7f).toLong() shl byteShift) or
                                                                (rehashTable[wordIndex] and (255L shl byteShift).inv())
                                                            // The last word takes word 0's low seven bytes with
                                                            // its top bit set, so group reads that run past the
                                                            // end see the table's first bytes.
                                                            rehashTable[rehashTable.size - 1] =
                                                                (rehashTable[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                                                            current++
                                                            continue
                                                        }
                                                        val newWordIndex = newIndex shr 3
                                                        val newWord = rehashTable[newWordIndex]
                                                        val newShift = (newIndex and 7) shl 3
                                                        // When the target byte is 128, the entry moves there
                                                        // and the current slot is freed, which makes it the
                                                        // next swapIndex.
                                                        if (((newWord shr newShift) and 0xffL) == 128L) {
                                                            rehashTable[newWordIndex] = ((movedHash and 0x7f).toLong() shl newShift) or
                                                                ((255L shl newShift).inv() and newWord)
                                                            rehashTable[wordIndex] = (rehashTable[wordIndex] and (255L shl byteShift).inv()) or
                                                                (128L shl byteShift)
                                                            rehashKeys[newIndex] = rehashKeys[current]
                                                            rehashKeys[current] = null
                                                            rehashValues[newIndex] = rehashValues[current]
                                                            rehashValues[current] = 0.0f
                                                            swapIndex = current
                                                        } else {
                                                            // The target also holds an entry waiting to be
                                                            // placed. The two entries are exchanged using
                                                            // swapIndex as scratch space, found with
                                                            // findEmptySlot if no free slot has been seen yet.
                                                            // current then steps back so the entry swapped in is
                                                            // placed on the next pass.
                                                            rehashTable[newWordIndex] = ((movedHash and 0x7f).toLong() shl newShift) or
                                                                (newWord and (255L shl newShift).inv())
                                                            if (swapIndex == -1) {
                                                                swapIndex = HashTables.findEmptySlot(rehashTable, current + 1, rehashCapacity)
                                                            }
                                                            rehashKeys[swapIndex] = rehashKeys[newIndex]
                                                            rehashKeys[newIndex] = rehashKeys[current]
                                                            rehashKeys[current] = rehashKeys[swapIndex]
                                                            rehashValues[swapIndex] = rehashValues[newIndex]
                                                            rehashValues[newIndex] = rehashValues[current]
                                                            rehashValues[current] = rehashValues[swapIndex]
                                                            current--
                                                        }
                                                        rehashTable[rehashTable.size - 1] =
                                                            (rehashTable[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                                                        current++
                                                    }
                                                    // growthLimit is reset to the load-limited capacity
                                                    // minus the entry count, so slots reclaimed by the
                                                    // rehash count as free again.
                                                    observed.growthLimit =
                                                        HashTables.loadedCapacity(observed.capacity) - observed.entryCount
                                                } else {
                                                    // grow the table and move every live entry over
                                                    val newCapacity = HashTables.nextCapacity(observed.capacity)
                                                    // The old arrays are kept before initializeStorage
                                                    // replaces them. Each live slot, with a byte below
                                                    // 128, is then reinserted together with its tag.
                                                    val oldTable = observed.metadata
                                                    val oldKeys = observed.keys
                                                    val oldValues = observed.values
                                                    val oldCapacity = observed.capacity
                                                    observed.initializeStorage(newCapacity)
                                                    val newTable = observed.metadata
                                                    val newKeys = observed.keys
                                                    val newValues = observed.values
                                                    val grownCapacity = observed.capacity
                                                    for (oldIndex in 0 until oldCapacity) {
                                                        if (((oldTable[oldIndex shr 3] shr ((oldIndex and 7) shl 3)) and 0xffL) < 128L) {
                                                            val movedKey = oldKeys[oldIndex]
                                                            val movedRaw = (movedKey?.hashCode() ?: 0) * -862048943
                                                            val movedHash = movedRaw xor (movedRaw shl 16)
                                                            val newIndex = observed.findInsertSlot(movedHash ushr 7)
                                                            val newWordIndex = newIndex shr 3
                                                            val newShift = (newIndex and 7) shl 3
                                                            val updated = (newTable[newWordIndex] and (255L shl newShift).inv()) or
                                                                ((movedHash and 0x7f).toLong() shl newShift)
                                                            newTable[newWordIndex] = updated
                                                            // Each metadata write is repeated at a second word
                                                            // so the trailing copy stays in step. Example with
                                                            // capacity 15: slot 3 gives ((3 - 7) and 15) + 7 =
                                                            // 19, which is word 2, while slot 10 gives 10, which
                                                            // is word 1, the same word rewritten.
                                                            newTable[(((newIndex - 7) and grownCapacity) + (grownCapacity and 7)) shr 3] = updated
                                                            newKeys[newIndex] = movedKey
                                                            newValues[newIndex] = oldValues[oldIndex]
                                                        }
                                                    }
                                                }
                                                // The table was rebuilt, so the insert slot has to
                                                // be found again.
                                                insertAt = observed.findInsertSlot(hash1)
                                            }
                                            observed.entryCount++
                                            val limit = observed.growthLimit
                                            val insertTable = observed.metadata
                                            val insertWordIndex = insertAt shr 3
                                            val insertWord = insertTable[insertWordIndex]
                                            val insertShift = (insertAt and 7) shl 3
                                            // wasEmpty stays 1 only when the chosen byte was 128.
                                            // Reusing any other byte, such as 254, leaves
                                            // growthLimit unchanged.
                                            if (((insertWord shr insertShift) and 0xffL) != 128L) {
                                                wasEmpty = 0
                                            }
                                            observed.growthLimit = limit - wasEmpty
                                            val insertCapacity = observed.capacity
                                            val updated = (insertWord and (255L shl insertShift).inv()) or (tag shl insertShift)
                                            insertTable[insertWordIndex] = updated
                                            insertTable[(((insertAt - 7) and insertCapacity) + (insertCapacity and 7)) shr 3] = updated
                                            // A new slot is returned inverted, as a negative
                                            // number, and flipped back below; an existing key
                                            // keeps its non-negative index. In both cases key and
                                            // value are written, so a key already present takes
                                            // the dirty table's value.
                                            target = insertAt.inv()
                                        }
                                        if (target < 0) {
                                            target = target.inv()
                                        }
                                        observed.keys[target] = key
                                        observed.values[target] = value
                                        break@probing
                                    }
                                }
                            }
                            // Shifts the next slot's control byte into the low 8 bits.
                            word = word shr 8
                        }
                        // Fewer than 8 slots only happens on the last group, so this ends the
                        // scan.
                        if (slots != 8) {
                            break
                        }
                    }
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }
            // dirtyNodes is emptied after its entries reach observedNodes and before the rulers
            // are observed again.
            dirty.clear()

            // Without an owner or a snapshot observer the rulers are not run again, but
            // observedNodes is still cleared at the end.
            val owner = node().owner
            if (owner != null) {
                val snapshotObserver = owner.getSnapshotObserver()
                if (snapshotObserver != null) {
                    val action = SnapshotObserveAction(placeableResult, this)
                    // APPLY_CHANGES is passed as the change callback together with this result,
                    // and action runs the result's rulers through SnapshotObserveAction.
                    snapshotObserver.observeReads(placeableResult, APPLY_CHANGES, action)
                }
            }

            val dirtyKeys = dirty.keys
            val dirtyMetadata = dirty.metadata
            val lastDirtyGroup = dirtyMetadata.size - 2
            if (lastDirtyGroup >= 0) {
                var group = 0
                while (true) {
                    var word = dirtyMetadata[group]
                    if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                        val slots = 8 - ((group - lastDirtyGroup).inv() ushr 31)
                        for (slot in 0 until slots) {
                            if ((word and 0xffL) < 128L) {
                                val key = dirtyKeys[(group shl 3) + slot] as LineKey
                                if (observed.indexOf(key) < 0) {
                                    var parent = parentPlaceable()
                                    while (parent != null) {
                                        val parentDirty = parent.dirtyNodes
                                        if (parentDirty != null && parentDirty.indexOf(key) >= 0) {
                                            break
                                        }
                                        parent = parent.parentPlaceable()
                                    }
                                }
                            }
                            word = word shr 8
                        }
                        if (slots != 8) {
                            break
                        }
                    }
                    if (group == lastDirtyGroup) {
                        break
                    }
                    group++
                }
            }
            // Leaves observedNodes empty for the next call.
            observed.clear()
        }
    }

    override fun isAttachedAndValid(): Boolean {
        return false
    }

    /**
     * Controls calculateAlignmentLine: while this is false, that method returns Int.MIN_VALUE.
     */
    abstract fun isMeasured(): Boolean

    abstract fun measureResult(): ResultSource5

    abstract fun parentPlaceable(): ScopedPlaceable?

    abstract fun position(): Long

    abstract fun replace()

    abstract override fun node(): UiNode

    /**
     * Returns Int.MIN_VALUE when the line has no value, and calculateAlignmentLine passes that
     * through unchanged.
     */
    abstract fun calculateAlignment(line: AlignmentMark): Int

    abstract fun childPlaceable(): ScopedPlaceable?

    abstract fun coordinates(): LayoutCoords

    companion object {
        /**
         * Shared instance given to observeReads as the change callback.
         */
        @JvmField
        val APPLY_CHANGES: ApplyChangesFunction = ApplyChangesFunction.INSTANCE

        /**
         * When wrapper.wrapped is null or wraps another node, the node's own alignment lines are
         * invalidated. When it wraps the same node, the parent measure delegate's lines are
         * invalidated instead. Nothing happens when there is no parent owner or its lines are
         * null.
         */
        @JvmStatic
        fun detachFromParent(wrapper: NodeWrapper) {
            val node = wrapper.node
            if (wrapper.wrapped?.node != node) {
                node.delegate.measureDelegate.alignmentLines.invalidate()
            } else {
                val parentOwner = node.delegate.measureDelegate.parentOwner()
                if (parentOwner != null) {
                    val lines = (parentOwner as NodeLayoutDelegate.MeasureDelegate).alignmentLines
                    lines?.invalidate()
                }
            }
        }
    }
}
