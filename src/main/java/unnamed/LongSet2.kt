/*
 * Read operations of an open-addressing set of Long elements, with one control byte per slot
 * packed eight to a Long in controlBytes and each element stored in slots at the same index.
 * contains mixes the element into a 7-bit fragment and a start index, scans eight control bytes at
 * a time for the fragment, and stops at a group with an empty slot. joinToString, hashCode and
 * equals walk the control words in order and visit every slot whose control byte is below 128.
 */
package unnamed

public sealed class LongHashSet {
    /**
     * Probe indices are ANDed with this mask to wrap them into the slot range.
     */
    var capacityMask = 0
    var size = 0
    var controlBytes = EMPTY_METADATA
    var slots = EMPTY_LONG_ARRAY

    public fun joinToString(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "..."
    ): String {
        val buffer: java.lang.StringBuilder = StringBuilder()
        buffer.append(prefix)
        var count = 0
        val kIt = slots
        val cIt = controlBytes
        val lastGroup = cIt.size - 2
        if (lastGroup >= 0) {
            var groupIndex = 0
            while (true) {
                var group = cIt[groupIndex]
                // skip groups in which no slot is in use
                if ((group.inv() shl 7 and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // slotCount is 8 before lastGroup and 7 at it, and the short group ends the
                    // walk.
                    val slotCount = 8 - (groupIndex - lastGroup).inv().ushr(31)
                    for (i in 0 until slotCount) {
                        if ((group and 0xffL) < 128L) {
                            val element = kIt[(groupIndex shl 3) + i]
                            // The limit is tested before an element is added, so elements 1, 2, 3
                            // with limit 2 and prefix "[" give "[1, 2..." and return without the
                            // postfix. The default -1 never matches count, so nothing is cut.
                            if (count == limit) {
                                buffer.append(truncated)
                                return buffer.toString()
                            }
                            if (count != 0) buffer.append(separator)
                            buffer.append(element)
                            count++
                        }
                        group = group shr 8
                    }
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
        buffer.append(postfix)
        return buffer.toString()
    }

    public operator fun contains(element: Long): Boolean {
        // Long.hashCode folds the upper 32 bits into the lower before the same multiply and spread
        // as the int map.
        val hash = element.hashCode() * -862048943
        val spreadHash = hash xor (hash shl 16)
        val _hash2 = spreadHash and 0x7f
        val _capacityMask = capacityMask
        var _index = (spreadHash ushr 7) and _capacityMask
        var step = 0
        while (true) {
            val slotField = _index shr 3
            val leftShift = (_index and 0x7) shl 3
            val leftControlBytes = controlBytes.get(slotField) ushr leftShift
            // the next word only counts when the group is not word-aligned
            val rightControlBytes = (controlBytes.get(slotField + 1) shl (64 - leftShift)) and (-leftShift.toLong() shr 63)

            // cBytes covers slots _index to _index+7; a Long shifted by 64 is shifted by 0, which
            // is why the aligned case is masked to zero.
            val cBytes = rightControlBytes or leftControlBytes
            val c2Bytes = (_hash2 * 72340172838076673L) xor cBytes

            var found = false

            // bytes of the group whose low 7 bits match the hash
            var matches = c2Bytes.inv() and (c2Bytes - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L
            var searchIndex = -1
            while (matches != 0L) {
                val trailingZeroes = java.lang.Long.numberOfTrailingZeros(matches)
                val searchSlotField = trailingZeroes shr 3
                searchIndex = (_index + searchSlotField) and _capacityMask

                // Fragment matches are only candidates; the stored element decides.
                if (this.slots.get(searchIndex) == element) {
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

            // Steps of 8, 16, 24… move the group start 8, 24, 48 slots from the first; only a
            // match or an empty slot ends the loop.
            step += 8
            _index = (_index + step) and _capacityMask
        }
    }

    override fun toString(): String {
        return joinToString(prefix = "[", postfix = "]")
    }

    override fun hashCode(): Int {
        var hash = 0
        val kIt = slots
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
                            // Sum of element hashes, independent of slot order, so sets that
                            // equals accepts hash the same.
                            hash += kIt[(groupIndex shl 3) + i].hashCode()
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

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // With equal sizes, finding each element of this set in other is enough for equality.
        if (other !is LongHashSet || other.size != size) return false
        val kIt = slots
        val cIt = controlBytes
        val lastGroup = cIt.size - 2
        if (lastGroup >= 0) {
            var groupIndex = 0
            while (true) {
                var group = cIt[groupIndex]
                if ((group.inv() shl 7 and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val slotCount = 8 - (groupIndex - lastGroup).inv().ushr(31)
                    for (i in 0 until slotCount) {
                        //return false if the other set doesn't contain the value.
                        if ((group and 0xffL) < 128L && !other.contains(kIt[(groupIndex shl 3) + i])) {
                            return false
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
}
