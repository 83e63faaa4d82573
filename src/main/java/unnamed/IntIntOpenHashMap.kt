/*
 * Keeps Int-to-Int entries in parallel keys and values arrays indexed by slot, with a metadata
 * LongArray holding one control byte per slot, eight per word. A control byte is EMPTY, DELETED,
 * or, for a full slot, the low 7 bits of the key's mixed hash, and a 0xFF byte sits just past the
 * last slot. put goes through findOrPrepareSlot, which scans eight control bytes at a time and,
 * when it needs a new slot, may call adjustCapacity to rehash in place or to move to a larger
 * table. allocate sets _capacity, metadata, keys and values together and must run before any
 * lookup.
 */
package unnamed

/**
 * Open-addressing hash map from Int keys to Int values.
 **/
class IntIntOpenHashMap(capacity: Int = 6) : IntIntMapBase() {
    /**
     * Number of EMPTY slots that may still be claimed before findOrPrepareSlot must grow or
     * rehash; reusing a DELETED slot does not lower it.
     */
    var growthLeft = 0

    init {
        // Only negative values are rejected; zero passes on to capacityForSize.
        if (capacity < 0) {
            Preconditions2.throwIllegalArgumentException("Capacity must be a positive value.")
        }
        val capacity = EmptyLongs.capacityForSize(capacity)
        allocate(capacity)
    }

    companion object {
        /**
         * Full slots store a tag in 0..127, so a control byte with its high bit set (128, 254 or
         * the 0xFF end byte) never holds a live entry.
         */
        private const val EMPTY = 128L
        private const val DELETED = 254L
    }

    fun adjustCapacity() {
        // Rehashes in place only when there are more than 8 slots and size is at most 25/32 of
        // capacity; with capacity 15 and size 10, 320 ≤ 375, so deleted slots are reclaimed, while
        // capacity 7 always grows.
        if (_capacity > 8 && _size.toULong() * 32UL <= _capacity.toULong() * 25UL) {
            rehashInPlace()
        } else {
            val newCapacity = EmptyLongs.nextCapacity(_capacity)
            resizeTo(newCapacity)
        }
    }

    fun clear() {
        // Keys and values are not zeroed; stale entries become unreachable because every lookup
        // checks control bytes first.
        _size = 0

        // A zero-capacity table's shared EMPTY_GROUP is left untouched.
        if (metadata !== EmptyLongs.EMPTY_GROUP) {
            // Marks every slot as empty
            metadata.fill(-0x7f7f7f7f7f7f7f80)

            // Restores the 0xFF end byte at slot position _capacity, which the fill overwrote;
            // neither findEmptySlot nor findOrPrepareSlot treats it as free.
            val i = _capacity shr 3
            metadata[i] = (metadata[i] and (0xFF.toLong() shl ((_capacity and 7) shl 3)).inv()) or (0xFF.toLong() shl ((_capacity and 7) shl 3))
        }
        updateGrowthLeft()
    }

    /**
     * Rehashes all entries in place, clearing deleted markers without resizing the table.
     */
    fun rehashInPlace() {
        val control = metadata
        val capacity = _capacity
        val keys = this.keys
        val values = this.values

        EmptyLongs.prepareMetadataForRehash(control, capacity)

        var i = 0
        // A slot known to be EMPTY, used as scratch space when two entries must be swapped; -1
        // until one is seen.
        var lastSwappedIndex = -1
        while (i != capacity) {
            val length = i shr 3
            val word = control[length]
            val offset = (i and 7) shl 3
            val slotState = (word shr offset) and 0xFF

            when {
                slotState == EMPTY -> {
                    // Slot is currently empty, move on
                    lastSwappedIndex = i
                    i++
                }
                // In this pass a DELETED byte marks an entry still to be placed, so its key is
                // read and its home slot is recomputed.
                slotState == DELETED -> {
                    // The slot is currently marked as deleted ("DELETED" sentinel). Here we attempt a swap.
                    // We calculate the hash of the object at this index `i` to determine its ideal position.
                    val hash = keys[i].hashCode()
                    // Same mixing as findOrPrepareSlot: the bits above the low 7 pick the probe
                    // start, and the low 7 become the stored tag.
                    val mixedHash = hash * 0xcc9e2d51.toInt()
                    val hash1 = mixedHash xor (mixedHash shl 16)
                    val targetEmptySlot = findEmptySlot(hash1 ushr 7)
                    // Only move the entry when the target slot lies in a different probe group.
                    val originalIdealPosition = (hash1 ushr 7) and capacity

                    // Compares 8-slot probe windows measured from the ideal position; with
                    // capacity 15, ideal 4, free slot 6 and i 10, both give 0, so the entry stays
                    // where it is.
                    if (((targetEmptySlot - originalIdealPosition) and capacity) / 8 != ((i - originalIdealPosition) and capacity) / 8) {
                        // The target slot's state (whether it's `EMPTY` or not).
                        val newSlotIndex = targetEmptySlot shr 3
                        val newSlotWord = control[newSlotIndex]
                        val newSlotOffset = (targetEmptySlot and 7) shl 3
                        val newSlotState = (newSlotWord shr newSlotOffset) and 0xFF

                        when (newSlotState) {
                            // The target is free, so the entry moves there and slot i becomes
                            // EMPTY.
                            EMPTY -> {
                                control[newSlotIndex] = (newSlotWord and (0xFF.toLong() shl newSlotOffset).inv()) or ((hash1 and 0x7F).toLong() shl newSlotOffset)
                                control[length] = (control[length] and (0xFF.toLong() shl offset).inv()) or (EMPTY shl offset)
                                keys[targetEmptySlot] = keys[i]
                                keys[i] = 0
                                values[targetEmptySlot] = values[i]
                                values[i] = 0
                                lastSwappedIndex = i
                            }
                            else -> {
                                // The target holds another unplaced entry: tag the target, rotate
                                // the two entries through the scratch slot, then step i back so
                                // the entry now at i is handled next.
                                control[newSlotIndex] = ((hash1 and 0x7F).toLong() shl newSlotOffset) or (newSlotWord and (0xFF.toLong() shl newSlotOffset).inv())

                                if (lastSwappedIndex == -1) {
                                    // Finds the next available "slot" after the current one.
                                    lastSwappedIndex = EmptyLongs.findEmptySlot(control, (i + 1), capacity)
                                }
                                keys[lastSwappedIndex] = keys[targetEmptySlot]
                                keys[targetEmptySlot] = keys[i]
                                keys[i] = keys[lastSwappedIndex]

                                values[lastSwappedIndex] = values[targetEmptySlot]
                                values[targetEmptySlot] = values[i]
                                values[i] = values[lastSwappedIndex]
                                i--
                            }
                        }
                    } else {
                        // The entry already lies in its first reachable window, so only its
                        // DELETED byte is replaced by the tag.
                        control[length] = ((hash1 and 0x7F).toLong() shl offset) or ((0xFF.toLong() shl offset).inv() and control[length])
                    }

                    // Keep the trailing word in sync with the first group of the table.
                    control[control.lastIndex] = (control[0] and 0xFFFFFFFFFFFFFFL) or Long.MIN_VALUE
                    i++
                }
                else -> {
                    // Full slots keep their place.
                    i++
                }
            }
        }
        // With the deleted markers gone, growthLeft is recomputed from capacity and _size.
        updateGrowthLeft()
    }

    /**
     * Returns the index of the first empty or deleted slot on the probe sequence that starts at [index].
     */
    fun findEmptySlot(index: Int): Int {
        var group = index and _capacity
        var probeDistance = 0
        while (true) {
            val word = group shr 3
            val offset = (group and 7) shl 3
            // Gathers eight control bytes starting at slot group from two adjacent words; at
            // offset 0 a shift by 64 acts as a shift by 0 in Kotlin, so the sign mask (-offset shr
            // 63) is zero and drops the second word, and otherwise it is all ones.
            val controlWord = ((metadata[word] ushr offset)  or (metadata[word + 1] shl (64 - offset) and (-offset.toLong() shr 63)))
            // Flags bytes with bit 7 set and bit 0 clear: EMPTY (0x80) and DELETED (0xFE) match,
            // while the 0xFF end byte and the tags 0..127 do not.
            val maskEmpty: Long =  controlWord and (controlWord.inv() shl 7) and -0x7f7f7f7f7f7f7f80
            // The lowest flagged byte gives the slot; for example, group 9 with the flag in byte 2
            // returns 11.
            if (maskEmpty != 0L) return (group + (maskEmpty.countTrailingZeroBits() shr 3)) and _capacity
            // The step grows by 8 each round, so the probe starts are group, +8, +24, +48, all
            // masked by _capacity.
            probeDistance += 8
            group = (group + probeDistance) and _capacity
        }
    }

    /**
     * Returns the slot holding [key], or the inverted index of a newly claimed slot for it.
     */
    fun findOrPrepareSlot(key: Int): Int {
        val initialHash = key.hashCode()* 0xcc9e2d51.toInt()
        // The infix calls evaluate left to right: the mixed hash shifted down 7 bits is the probe
        // start, and its low 7 bits (groupHash) are the tag.
        val hashUpper25 = initialHash xor (initialHash shl 16) ushr 7
        val groupHash = initialHash xor (initialHash shl 16) and 0x7F
        val capacity = _capacity
        var currentCapacity = hashUpper25 and capacity
        var step = 0

        while (true) {
            val nextWord = currentCapacity shr 3
            val shift = (currentCapacity and 7) shl 3
            val nextCluster = metadata[nextWord]
            val nextGroup = metadata[nextWord + 1]
            val controlNext = (nextCluster ushr shift) or (nextGroup shl (64 - shift) and (-shift.toLong() shr 63))
            // XOR with the tag repeated in every byte turns each matching control byte into zero.
            val returnSlot = groupHash.toLong().let { controlNext xor (it * 0x0101010101010101L)}
            // Flags the zero bytes of the XOR result; a flag can be a false hit, which the key
            // comparison below rejects.
            val nextAvailableSlot = returnSlot.inv() and (returnSlot - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80

            var matchedSlot = nextAvailableSlot
            while (matchedSlot != 0L) {
                val matchedIndex = (matchedSlot.countTrailingZeroBits() shr 3) + currentCapacity and capacity
                if (keys[matchedIndex] == key) {
                    return matchedIndex // Found
                }
                // Clears the lowest flag to try the next candidate.
                matchedSlot = matchedSlot and (matchedSlot - 1)
            }

            // Check for empty slots
            val maskEmpty =  controlNext  and (controlNext.inv() shl 6) and -0x7f7f7f7f7f7f7f80
            if (maskEmpty != 0L) {

                // The new slot can be an earlier EMPTY or DELETED slot on the same probe sequence.
                var insertIndex = findEmptySlot(hashUpper25)
                // With no growth left, only a DELETED slot can be reused; otherwise the table is
                // rehashed or grown and the slot is found again.
                if (growthLeft == 0 && ((metadata[insertIndex shr 3] shr ((insertIndex and 7) shl 3)) and 0xff) != DELETED) {
                    adjustCapacity()
                    insertIndex = findEmptySlot(hashUpper25)
                }

                _size++
                val insertWord = insertIndex shr 3
                val insertShift = (insertIndex and 7) shl 3
                val wordValue = metadata[insertWord]
                // Only claiming an EMPTY slot uses up growth.
                growthLeft -= if (((wordValue shr insertShift) and 0xFF) == EMPTY) 1 else 0

                val capacity = _capacity
                // For insertIndex 7 or more this reduces to insertWord (capacity 15, index 9: 2 +
                // 7 = 9, word 1); below 7 it points to the word holding byte capacity + 1 +
                // insertIndex (index 3: 12 + 7 = 19, word 2).
                val mirroredInsertWord = (((insertIndex - 7) and capacity) + (capacity and 7)) shr 3
                val insertValue =  (wordValue and (0xFF.toLong() shl insertShift).inv()) or (groupHash.toLong() shl insertShift)
                metadata[insertWord] = insertValue
                metadata[mirroredInsertWord] = insertValue
                // New slots come back bit-inverted, so slot 5 is returned as -6; the caller writes
                // the key and the value.
                return insertIndex.inv()
            }
            step += 8
            currentCapacity = (currentCapacity + step) and capacity
        }
    }

    fun updateGrowthLeft() {
        growthLeft = EmptyLongs.maxSizeForCapacity(capacity) - _size
    }

    fun initializeControl(capacity: Int) {
        val newControl = when {
            capacity == 0 -> EmptyLongs.EMPTY_GROUP
            else -> {
                // Rounds capacity + 15 down to a multiple of 8, leaving room for the end byte and
                // the trailing bytes; capacity 7 gives 16 bytes in 2 words, and 15 gives 24 bytes
                // in 3.
                val requiredSize = (capacity + 15) and 7.inv()
                val requiredWords = requiredSize shr 3
                LongArray(requiredWords).apply { fill(-0x7f7f7f7f7f7f7f80) }
            }
        }

        metadata = newControl
        val index = capacity shr 3
        val bitMask = 0xFF.toLong() shl ((capacity and 7) shl 3)
        // Writes 0xFF into byte capacity, just after the last slot (for capacity 7, bits 56..63 of
        // word 0).
        newControl[index] = (newControl[index] and bitMask.inv()) or bitMask
        updateGrowthLeft()
    }

    fun allocate(requestedCapacity: Int) {
        val newCapacity = when {
            // Any positive request becomes at least 7 slots; zero keeps no storage and uses
            // EMPTY_GROUP.
            requestedCapacity > 0 -> maxOf(7, EmptyLongs.normalizeCapacity(requestedCapacity))
            else -> 0
        }
        _capacity = newCapacity
        initializeControl(newCapacity)
        keys = IntArray(newCapacity)
        values = IntArray(newCapacity)
    }

    fun resizeTo(requiredCapacity: Int) {
        val oldControl = metadata
        val oldKeys = keys
        val oldValues = values
        val oldCapacity = _capacity
        // allocate replaces metadata, keys and values, so the old arrays are saved first; _size is
        // unchanged, so the growthLeft computed inside allocate already counts the entries moved
        // below.
        allocate(requiredCapacity)
        val newControl = metadata
        val newKeys = keys
        val newValues = values
        val newCapacity = _capacity
        for (i in 0 until oldCapacity) {
            val offset = (i and 7) shl 3
            val index: Int = i shr 3
            val element = (oldControl[index] shr offset) and 0xFF
            // Bytes below 128 are tags of full slots; EMPTY, DELETED and the 0xFF end byte are
            // skipped.
            if(element < EMPTY) {
                val key = oldKeys[i];
                val hash = (key.hashCode() * 0xcc9e2d51.toInt());
                val hash1 = (hash xor (hash shl 16))
                // findEmptySlot reads the new metadata that allocate installed, not the old
                // control bytes.
                val targetSlot = findEmptySlot(hash1 ushr 7);
                val targetWord = targetSlot shr 3
                val targetShift = (targetSlot and 7) shl 3

                val h2 = hash1 and 0x7F
                val newWord = newControl[targetWord];
                val newValue = (newWord and (0xFF.toLong() shl targetShift).inv()) or (h2.toLong() shl targetShift)
                val mirroredTargetSlot = (((targetSlot - 7) and newCapacity) + (newCapacity and 7)) shr 3
                newControl[targetWord] = newValue
                newControl[mirroredTargetSlot] = newValue
                newKeys[targetSlot] = key
                newValues[targetSlot] = oldValues[i]
            }
        }
    }

    fun put(key: Int, value: Int) {
        var index = findOrPrepareSlot(key)
        // A negative result is a freshly claimed slot encoded with inv; a non-negative one is the
        // existing slot, whose value is overwritten.
        if (index < 0) {
            index = index.inv()
        }
        keys[index] = key
        values[index] = value
    }
}
