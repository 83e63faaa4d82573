/*
 * Open-addressing map from K to Int that keeps one control byte per slot, packed eight to a Long
 * in metadata: 128 marks empty, 254 deleted, 255 the sentinel after the last slot, and values
 * below 128 the low 7 hash bits of a full slot. Lookups and inserts both go through findIndex,
 * which scans eight control bytes per step and claims a slot on a miss, leaving put and set to
 * store key and value there. When the growth budget runs out, maybeGrow either rehashes in place
 * or resizes, and both place entries with findEmptySlot. findIndex, eraseSlot and resize also copy
 * each changed control word into a cloned group after the sentinel, so an eight-byte read near the
 * end sees the wrapped slots.
 */
package unnamed

public class SwissHashMap<K>
public constructor(initialCapacity: Int = 6) : AbstractHashMap<K>() {

    /**
     * Inserts left before growth is needed; set to the growth limit minus elementCount, and
     * lowered only when an insert takes an empty (128) slot, not a reused deleted one.
     */
    private var growthLeft: Int = 0

    init{
        if (initialCapacity < 0) {
            Preconditions.fail("Capacity must be a positive value.")
        }

        // A negative request fails the check above; allocate then raises any nonzero size to at
        // least 7 slots, while 0 leaves an empty control array.
        val realCapacity = EmptyLongs.initialCapacity(initialCapacity)
        allocate(realCapacity)
    }

    /**
     * Called from findIndex when growthLeft is 0. Example: capacity 31 with 25 elements gives 800
     * > 775 and resizes; with 24 elements 768 <= 775, so deleted slots used the budget and an
     * in-place rehash frees it. Any capacity up to 8 resizes.
     */
    fun maybeGrow() {
        // Rehash in place while deleted slots make up enough of the table, grow otherwise.
        if (capacity <= 8 || elementCount.toULong() * 32UL > capacity.toULong() * 25UL) {
            EmptyLongs.nextCapacity(capacity).let { resize(it) }
        } else {
            rehash()
        }
    }

    /**
     * Re-places entries without changing capacity, reusing the keys and values arrays; the final
     * updateGrowthLeft restores the budget that deleted slots had used.
     */
    fun rehash() {
        val localControl = metadata
        val localCapacity = capacity

        val localKeys = keys
        val localValues = values

        // After this, the scan reads 254 bytes as entries still to be placed and 128 bytes as free
        // targets.
        EmptyLongs.setSentinels(localControl, localCapacity)

        var current = 0
        var lastDeleted = -1
        while (current != localCapacity) {
            // Slot i sits in word i/8 at bit offset (i%8)*8; slot 11 is word 1, bits 24 to 31.
            val ctrlOffset = current shr 3
            val ctrlShift = (current and 7) shl 3
            val value = (localControl[ctrlOffset] shr ctrlShift) and 0xFFL

            if (value == 128L) {
                // Empty slot: remember it as a target for later swaps.
                lastDeleted = current
                current++
                continue
            }

            if (value == 254L) {
                // Same hash as findIndex and resize: hashCode (0 for null) times a fixed
                // multiplier, xored with itself shifted left 16; the bits above the low 7 pick the
                // probe start and the low 7 become the control byte.
                val hash = (localKeys[current]?.hashCode() ?: 0) * -862048943
                val h = hash xor (hash shl 16)

                val location = h ushr 7
                val contextual = h and 0x7F

                val newLocation = findEmptySlot(location)
                val probeStart = location and localCapacity
                // Distances from the probe start in groups of eight; if the current slot and the
                // best free slot lie in the same group, a lookup finds the entry equally soon, so
                // it stays where it is.
                val offset1 = ((newLocation - probeStart) and localCapacity) / 8
                val offset2 = ((current - probeStart) and localCapacity) / 8

                if (offset1 != offset2) {
                    val ctrl2Offset = newLocation shr 3
                    val ctrl2Word = localControl[ctrl2Offset]
                    val ctrl2Shift = (newLocation and 7) shl 3
                    val value2 = (ctrl2Word shr ctrl2Shift) and 0xFFL

                    if (value2 == 128L) {
                        // Target slot is empty: move the entry there and free the current slot.
                        localControl[ctrl2Offset] = (ctrl2Word and (0xFFL shl ctrl2Shift).inv()) or
                                (contextual.toLong() shl ctrl2Shift)

                        localControl[ctrlOffset] = (localControl[ctrlOffset] and (0xFFL shl ctrlShift).inv()) or
                                (128L shl ctrlShift)

                        localKeys[newLocation] = localKeys[current]
                        localKeys[current] = null

                        localValues[newLocation] = localValues[current]
                        localValues[current] = 0
                        lastDeleted = current
                    } else {
                        // Target slot still holds an unprocessed entry: swap through a free slot.
                        localControl[ctrl2Offset] = (contextual.toLong() shl ctrl2Shift) or
                                (ctrl2Word and (0xFFL shl ctrl2Shift).inv())

                        // The three-way swap needs a scratch slot; if no free slot has been passed
                        // yet, the next empty one after current is searched for.
                        if (lastDeleted == -1) {
                            lastDeleted = EmptyLongs.findNextEmpty(localControl, current + 1, localCapacity)
                        }

                        // lastDeleted is the temporary: the entry at newLocation moves to current,
                        // and the entry being placed moves to newLocation.
                        localKeys[lastDeleted] = localKeys[newLocation]
                        localKeys[newLocation] = localKeys[current]
                        localKeys[current] = localKeys[lastDeleted]

                        localValues[lastDeleted] = localValues[newLocation]
                        localValues[newLocation] = localValues[current]
                        localValues[current] = localValues[lastDeleted]

                        // Process the swapped-in entry at this slot again
                        current--
                    }
                    // Keep the cloned first group at the end of the control array up to date
                    localControl[localControl.lastIndex] =
                        (localControl[0] and 0x00FF_FFFF_FFFF_FFFFL) or Long.MIN_VALUE
                    current++
                    continue
                }
                // Same group: only the slot's byte is set back to its 7-bit hash, marking it full
                // in place.
                localControl[ctrlOffset] = (contextual.toLong() shl ctrlShift) or
                        ((0xFFL shl ctrlShift).inv() and localControl[ctrlOffset])
                localControl[localControl.lastIndex] =
                    (localControl[0] and 0x00FF_FFFF_FFFF_FFFFL) or Long.MIN_VALUE
            }
            current++
        }
        updateGrowthLeft()
    }

    /**
     * Probes from location masked by capacity in groups of eight, with strides of 8, 16, 24 and so
     * on wrapping through the mask, and returns the first slot whose byte has the top bit set and
     * bit 0 clear. That matches empty (128) and deleted (254) but not the sentinel (255). It does
     * not stop until such a slot is found.
     */
    fun findEmptySlot(location: Int): Int {
        val mask = capacity
        var indexAdjusted = location and mask
        var iter = 0

        while (true) {
            val localControl = metadata
            val offset = indexAdjusted shr 3
            // When shift is 0 the mask (-shift shr 63) is 0, because shl by 64 acts as shl by 0 on
            // the JVM and would otherwise OR in the next word unshifted.
            val shift = (indexAdjusted and 7) shl 3

            // Read the 8 control bytes starting at indexAdjusted
            val value = ((localControl[offset + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                    (localControl[offset] ushr shift)

            // -0x7F7F_7F7F_7F7F_7F80L is 0x8080808080808080
            val emptyMatches = value and (value.inv() shl 7) and -0x7F7F_7F7F_7F7F_7F80L

            if (emptyMatches != 0L) {
                // Each matching byte sets its bit 7, so trailing zeros divided by 8 give its
                // distance from indexAdjusted; a match in the third byte gives 23 shr 3 = 2.
                return (indexAdjusted + (emptyMatches.countTrailingZeroBits() shr 3)) and mask
            }
            iter += 8
            indexAdjusted = (indexAdjusted + iter) and mask
        }
    }

    /**
     * Returns the slot holding [key], or the inverted index of the slot reserved for it.
     */
    fun findIndex(key: Any?): Int {
        // A hit returns the slot as a non-negative index. A miss claims a slot, writes its control
        // byte and increments elementCount before any key is stored, so the caller must fill keys
        // at the inverted index.
        val hash0 = (key?.hashCode() ?: 0) * -862048943
        val h = hash0 xor (hash0 shl 16)
        val h1 = h ushr 7
        val h2 = h and 0x7F
        val mask = capacity
        var indexAdjusted = h1 and mask

        var iter = 0
        while (true) {
            val localControl = metadata
            val offset = indexAdjusted shr 3
            val shift = (indexAdjusted and 7) shl 3
            val value = ((localControl[offset + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                    (localControl[offset] ushr shift)

            val h2Long = h2.toLong()
            // XOR turns each byte equal to h2 into zero, and the subtract-and-mask step sets bit 7
            // for such bytes; it can also flag a byte that does not match, and the keys comparison
            // below discards that.
            val pattern = value xor (h2Long * 0x0101_0101_0101_0101L)
            var matches = pattern.inv() and (pattern - 0x0101_0101_0101_0101L) and -0x7F7F_7F7F_7F7F_7F80L

            while (matches != 0L) {
                val index = (indexAdjusted + (matches.countTrailingZeroBits() shr 3)) and mask
                if (keys[index] == key) {
                    return index
                }
                matches = matches and (matches - 1L) // clear lowest set bit
            }
            // Bit 7 set with bit 1 clear matches only empty (128), not deleted (254) or the
            // sentinel, so the search goes past deleted slots and stops at the first group with a
            // truly empty slot.
            val emptyMatches =
                ((value.inv() shl 6) and value and -0x7F7F_7F7F_7F7F_7F80L) != 0L
            if (emptyMatches) {
                // The insert slot may be an earlier deleted slot rather than the empty one that
                // ended the search.
                var slot = findEmptySlot(h1)
                // Reusing a deleted slot costs no budget; taking an empty one with growthLeft 0
                // first grows or rehashes, which moves entries, so the slot is looked up again.
                if (growthLeft == 0 &&
                    ((metadata[slot shr 3] shr ((slot and 7) shl 3)) and 0xFFL) != 254L
                ) {
                    maybeGrow()
                    slot = findEmptySlot(h1)
                }

                elementCount++
                val newControl = metadata
                val slotOffset = slot shr 3
                val slotWord = newControl[slotOffset]
                val slotShift = (slot and 7) shl 3
                growthLeft -= if (((slotWord shr slotShift) and 0xFFL) == 128L) 1 else 0

                val currentCapacity = capacity
                val updated = ((0xFFL shl slotShift).inv() and slotWord) or (h2Long shl slotShift)
                newControl[slotOffset] = updated
                // Mirror the byte into the cloned group at the end of the control array
                newControl[(((slot - 7) and currentCapacity) + (currentCapacity and 7)) shr 3] = updated

                // Inverting makes every claimed slot, slot 0 included, come back negative; put and
                // set undo it with inv().
                return slot.inv()
            }

            iter += 8
            indexAdjusted = (indexAdjusted + iter) and mask
        }
    }

    fun updateGrowthLeft() {
        growthLeft = EmptyLongs.growthLimit(slotCount()) - elementCount
    }

    /**
     * Size is ((capacity + 15) and not 7) shr 3 words; capacity 7 gives 22 and not 7 = 16, so 2
     * words. All bytes start at 128 (empty), then byte 7 of word 0 becomes 255, the sentinel right
     * after the last slot.
     */
    fun initControl(capacity: Int) {
        if (capacity == 0) metadata = EmptyLongs.empty
        else metadata =
            LongArray(((capacity + 15) and 7.inv()) shr 3).also {
                it.fill(-0x7F7F_7F7F_7F7F_7F80L)
            }
        val localControl = metadata
        val sentinel = 0xFFL shl ((capacity and 7) shl 3)
        localControl[(capacity shr 3)] = (localControl[(capacity shr 3)] and sentinel.inv()) or sentinel
        updateGrowthLeft()
    }

    fun allocate(capacity: Int) {
        var realCapacity = 0
        // Capacity 0 stays 0; otherwise the table has at least 7 slots. Every probe then uses
        // capacity itself as the index mask.
        if (capacity > 0) {
            realCapacity = maxOf(
                7,
                EmptyLongs.capacityFor(capacity)
            )
        }

        this.capacity = realCapacity

        initControl(realCapacity)

        keys = arrayOfNulls(realCapacity)
        values = IntArray(realCapacity)
    }

    /**
     * Stores [value] under [key] and returns the previous value, or [defaultValue] if there was none.
     */
    fun put(key: K, value: Int, defaultValue: Int): Int {
        // A negative result is the inverted index of a newly claimed slot, so nothing was there
        // before and defaultValue is returned.
        var index = findIndex(key)
        var previous = defaultValue

        if (index < 0) {
            index = index.inv()
        } else {
            previous = values[index]
        }
        keys[index] = key
        values[index] = value

        return previous
    }

    /**
     * Marks the slot deleted (254) rather than empty, so probe chains that pass through it stay
     * unbroken; growthLeft is not given back and the value is left as is, so only a rehash or
     * resize reclaims the slot.
     */
    fun eraseSlot(index: Int) {
        elementCount--
        val localControl = metadata
        val localCapacity = capacity

        val offset = index shr 3
        val shift = (index and 7) shl 3
        val updated = (localControl[offset] and (0xFFL shl shift).inv()) or (254L shl shift)

        localControl[offset] = updated
        // With capacity 15, index 3 gives ((3 - 7) and 15) + 7 = 19, so word 2, the cloned copy of
        // the first group; index 10 gives 10, word 1, so the word is written onto itself.
        localControl[(((index - 7) and localCapacity) + (localCapacity and 7)) shr 3] = updated
        keys[index] = null
    }

    /**
     * Full slots (control byte below 128) are re-placed with findEmptySlot, which now reads the
     * new metadata; deleted slots are dropped. elementCount is unchanged, so the updateGrowthLeft
     * inside allocate already counts the moved entries.
     */
    fun resize(newCapacity: Int) {
        val oldArray = metadata
        val oldKeys = keys
        val oldValues = values

        val oldCapacity = capacity

        allocate(newCapacity)

        val newArray = metadata
        val newKeys = keys
        val newVals = values
        val allocatedCapacity = capacity
        for (control in 0 until oldCapacity) {
            val controlValue = (oldArray[control shr 3] shr ((control and 7) shl 3)) and 0xFFL
            if (controlValue < 128L) {

                val key = oldKeys[control]

                val hash = (key?.hashCode() ?: 0) * -862048943
                val h = hash xor (hash shl 16)

                val newPosition = findEmptySlot(h ushr 7)
                val newOffset = newPosition shr 3
                val newShift = (newPosition and 7) shl 3

                val updated = ((h and 0x7F).toLong() shl newShift) or
                        (newArray[newOffset] and (0xFFL shl newShift).inv())
                newArray[newOffset] = updated
                newArray[(((newPosition - 7) and allocatedCapacity) + (allocatedCapacity and 7)) shr 3] = updated

                newKeys[newPosition] = key
                newVals[newPosition] = oldValues[control]
            }
        }
    }

    /**
     * Stores [value] under [key], replacing any existing value.
     *
     * @param key The key to set.
     * @param value The value to set.
     */
    fun set(key: K, value: Int) {
        // Same lookup as put, but the old value is overwritten without being returned.
        var index = findIndex(key)

        if (index < 0) {
            index = index.inv()
        }
        keys[index] = key

        values[index] = value
    }
}
