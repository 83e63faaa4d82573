/*
 * Read operations of an open-addressing map from Int keys to values, with one control byte per
 * slot packed eight to a Long. Lookups mix the key into a 7-bit fragment and a start index, then
 * scan eight control bytes at a time. They compare keys only where the fragment matches and stop
 * at a group that holds an empty slot. toString, equals and hashCode instead walk the control
 * words in order and visit every slot whose control byte has its high bit clear. keys, values and
 * controlBytes share one slot index.
 */
package unnamed

sealed class IntObjectMap<V : Any> {
    /**
     * Number of stored entries; toString uses it to decide where separators stop, and equals
     * compares it first.
     */
    var size = 0
    /**
     * Every probe index is ANDed with this mask, which wraps it back into the slot range.
     */
    var capacityMask = 0
    /**
     * The walks stop at the second-to-last word, and lookups read one word past the current group,
     * so the final word is reached only by that overflow read.
     */
    var controlBytes = EMPTY_METADATA
    var keys = EMPTY_INT_ARRAY
    var values = EMPTY_OBJECT_ARRAY as Array<out Any?>

    /**
     * Returns true if this element is present and false otherwise.
     *
     * @param key The key to search for.
     */
    fun containsKey(key: Int): Boolean {
        // The low 7 bits of the mixed hash form the fragment and the bits above them the start
        // index, e.g. spreadHash 0x12345683 with mask 15 gives fragment 3 and index 13.
        val hash = key.hashCode() * -862048943
        val spreadHash = hash xor (hash shl 16)
        val _hash2 = spreadHash and 0x7f
        val _capacityMask = capacityMask
        var _index = (spreadHash ushr 7) and _capacityMask
        var step = 0
        while (true) {
            // For index 13 this is word 1 with a 40-bit shift, so slot 13's byte lands at the
            // bottom of leftControlBytes.
            val slotField = _index shr 3
            val leftShift = (_index and 0x7) shl 3
            val leftControlBytes = controlBytes[slotField] ushr leftShift
            // the next word only counts when the group is not word-aligned
            val rightControlBytes = (controlBytes[slotField + 1] shl (64 - leftShift)) and (-leftShift.toLong() shr 63)

            // cBytes holds the control bytes of slots _index to _index+7; the mask on the line
            // above is needed because shifting a Long by 64 acts as a shift by 0.
            val cBytes = rightControlBytes or leftControlBytes
            val c2Bytes = (_hash2 * 72340172838076673L) xor cBytes

            var found = false

            // bytes of the group whose low 7 bits match the hash
            var matches = c2Bytes.inv() and (c2Bytes - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L
            var searchIndex = -1
            // Candidates are visited lowest byte first, and the trailing-zero count divided by 8
            // gives the byte offset: a bit at 23 means slot (_index + 2) and mask. A fragment
            // match is only a hint, and the key comparison decides.
            while (matches != 0L) {
                val trailingZeroes = java.lang.Long.numberOfTrailingZeros(matches)
                val searchSlotField = trailingZeroes shr 3
                searchIndex = (_index + searchSlotField) and _capacityMask

                if (keys[searchIndex] == key) {
                    found = true
                    break
                }
                matches = matches and (matches - 1)
            }
            if (found) {
                return true
            }
            // an empty slot in the group ends the probe
            if ((cBytes and (cBytes.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return false
            }

            // Offsets grow by 8, 16, 24…, so successive groups start 8, 24, 48 slots past the
            // first. The loop ends only on a found key or a group with an empty slot.
            step += 8
            _index = (_index + step) and _capacityMask
        }
    }

    /**
     * Repeats the containsKey probe; equals calls it to tell a key mapped to null from a key that
     * is absent.
     */
    fun containsKeyIndirect(key: Int): Boolean {
        val hash = key.hashCode() * -862048943
        val spreadHash = hash xor (hash shl 16)
        val _hash2 = spreadHash and 0x7f
        val _capacityMask = capacityMask
        var _index = (spreadHash ushr 7) and _capacityMask
        var step = 0
        while (true) {
            val slotField = _index shr 3
            val leftShift = (_index and 0x7) shl 3
            val leftControlBytes = controlBytes[slotField] ushr leftShift
            val rightControlBytes = (controlBytes[slotField + 1] shl (64 - leftShift)) and (-leftShift.toLong() shr 63)

            val cBytes = rightControlBytes or leftControlBytes
            val c2Bytes = (_hash2 * 72340172838076673L) xor cBytes

            var found = false

            var matches = c2Bytes.inv() and (c2Bytes - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L
            var searchIndex = -1
            while (matches != 0L) {
                val trailingZeroes = java.lang.Long.numberOfTrailingZeros(matches)
                val searchSlotField = trailingZeroes shr 3
                searchIndex = (_index + searchSlotField) and _capacityMask

                if (keys[searchIndex] == key) {
                    found = true
                    break
                }
                matches = matches and (matches - 1)
            }
            if (found) {
                return true
            }
            if ((cBytes and (cBytes.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return false
            }

            step += 8
            _index = (_index + step) and _capacityMask
        }
    }

    /**
     * Returns the value with the given [key] or null if not found.
     *
     * @param key The key to search for in the table.
     * @return null if the key is not stored in the table.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun get(key: Int): V? {
        val hash = key.hashCode() * -862048943
        val spreadHash = hash xor (hash shl 16)
        val _hash2 = spreadHash and 0x7f
        val _capacityMask = capacityMask
        var _index = (spreadHash ushr 7) and _capacityMask
        var step = 0
        while (true) {
            val slotField = _index shr 3
            val leftShift = (_index and 0x7) shl 3
            val leftControlBytes = controlBytes[slotField] ushr leftShift
            val rightControlBytes = (controlBytes[slotField + 1] shl (64 - leftShift)) and (-leftShift.toLong() shr 63)

            val cBytes = rightControlBytes or leftControlBytes
            val c2Bytes = (_hash2 * 72340172838076673L) xor cBytes

            var matches = c2Bytes.inv() and (c2Bytes - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L
            var found = false
            var keySlot = -1
            while (matches != 0L) {
                keySlot = ((java.lang.Long.numberOfTrailingZeros(matches) shr 3) + _index) and _capacityMask
                if (keys[keySlot] == key) {
                    found = true
                    break
                }
                matches = matches and (matches - 1)
            }
            if (found) {
                // The stored value may itself be null, so a null result alone does not show that
                // the key is missing.
                return values[keySlot] as V?
            }

            if ((cBytes and (cBytes.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return null
            }
            step += 8
            _index = (_index + step) and _capacityMask
        }
    }

    /**
     * Returns true if the map has no mappings and false otherwise.
     */
    val isEmpty: Boolean
        get() = size == 0

    val isNotEmpty: Boolean
        get() = size != 0

    override fun toString(): String {
        if (isEmpty) {
            return "{}"
        }
        val sb = StringBuilder()
        sb.append('{')
        val kIt = keys
        val vIt = values
        val cIt = controlBytes
        // lastGroup is the last control word visited; the word after it is never walked.
        val lastGroup = cIt.size - 2
        if (lastGroup >= 0) {
            var groupIndex = 0
            var index = 0
            while (true) {
                var group = cIt[groupIndex]
                // skip groups in which no slot is in use
                if ((group.inv() shl 7 and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // slotCount is 8 for each word before lastGroup and 7 for lastGroup itself, so
                    // with three words the walk covers slots 0 to 14.
                    val slotCount = 8 - (groupIndex - lastGroup).inv().ushr(31)
                    for (i in 0 until slotCount) {
                        // A control byte below 128 marks a used slot; the shift at the end of each
                        // step brings the next slot's byte down.
                        if ((group and 0xffL) < 128L) {
                            val slot = (groupIndex shl 3) + i
                            val key = kIt[slot]
                            var value = vIt[slot]
                            sb.append(key)
                            sb.append('=')
                            if (value === this) {
                                value = "(this)"
                            }
                            sb.append(value)
                            index++
                            if (index < size) {
                                sb.append(',')
                                sb.append(' ')
                            }
                        }
                        group = group shr 8
                    }
                    // Only the lastGroup word has fewer than 8 slots, so the walk ends there.
                    if (slotCount != 8) {
                        break
                    }
                }
                if (groupIndex == lastGroup) {
                    break
                }
                groupIndex++
            }
        }

        sb.append('}')
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is IntObjectMap<*>) {
            return false
        }
        // Equal sizes make one-way lookups enough: if every entry here is found in other, the maps
        // match.
        if (other.size != size) {
            return false
        }
        val kIt = keys
        val vIt = values
        val cIt = controlBytes
        val lastGroup = cIt.size - 2
        if (lastGroup >= 0) {
            var groupIndex = 0
            while (true) {
                var group = cIt[groupIndex]
                if ((group.inv() shl 7 and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val slotCount = 8 - (groupIndex - lastGroup).inv().ushr(31)
                    for (i in 0 until slotCount) {
                        if ((group and 0xffL) < 128L) {
                            val slot = (groupIndex shl 3) + i
                            val _key = kIt[slot]
                            val _value = vIt[slot]

                            // A null value matches only when other returns null and also contains
                            // the key, since get returns null for absent keys too.
                            if (_value == null) {
                                if (other[_key] != null || !other.containsKeyIndirect(_key)) {
                                    return false
                                }
                            } else {
                                if (_value != other[_key]) {
                                    return false
                                }
                            }
                        }
                        group = group shr 8
                    }
                    if (slotCount != 8) {
                        return true
                    }
                }
                if (groupIndex == lastGroup) {
                    return true
                }
                groupIndex++
            }
        }

        return true
    }

    override fun hashCode(): Int {
        var hash = 0
        val kIt = keys
        val vIt = values
        val cIt = controlBytes
        val lastGroup = cIt.size - 2
        if (lastGroup >= 0) {
            var groupIndex = 0
            while (true) {
                var group = cIt[groupIndex]
                if ((group.inv() shl 7 and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val slotCount = 8 - (groupIndex - lastGroup).inv().ushr(31)
                    for (i in 0 until slotCount) {
                        if ((group and 0xffL) < 128L) {
                            val slot = (groupIndex shl 3) + i
                            val key = kIt[slot]
                            val value = vIt[slot]
                            // Each entry adds value hash XOR key, so slot order does not matter.
                            // Key 5 with a value hashing to 3 adds 6, and a null value counts as
                            // 0.
                            hash += (value?.hashCode() ?: 0) xor key.hashCode()
                        }
                        group = group shr 8
                    }
                    if (slotCount != 8) {
                        return hash
                    }
                }
                if (groupIndex == lastGroup) {
                    return hash
                }
                groupIndex++
            }
        }
        return hash
    }
}
