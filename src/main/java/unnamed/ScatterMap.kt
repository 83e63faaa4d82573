/*
 * Read side of an open-addressing hash map that keeps keys and values in parallel arrays and packs
 * one metadata byte per slot, eight slots per long. A lookup hashes the key, splits the hash into
 * a start position and a 7-bit tag, and scans eight metadata bytes at a time for that tag. Keys
 * are compared only when the tag matches, and the probe stops at a group that holds an empty slot.
 * equals, hashCode and toString walk the metadata group by group and visit only occupied slots.
 * The setters are internal and nothing here writes them, and size must match the number of
 * occupied slots.
 */
package unnamed

internal sealed class ScatterMap {
    /**
     * A byte below 0x80 marks an occupied slot. The array holds one more long than the groups
     * need, so reading the group after the last slot stays in range.
     */
    internal var metadata: LongArray = EmptyLongs.EMPTY
    @PublishedApi
    @Suppress("PropertyName")
    internal var _capacity = 0
    internal var keys: Array<Any?> = EmptyArrays.EMPTY
    internal var values: Array<Any?> = keys
    var size = 0
        internal set

    fun containsKey(key: Any?): Boolean {
        val hash = key.hashCode()
        // The upper bits of the mixed hash choose the starting slot, and the low 7 bits become the
        // tag stored in metadata.
        val index1 = hash * -0x3361d2af
        val hash1 = index1 xor (index1 shl 16)
        val hash2 = hash1 and 0x7f

        var index = hash1 ushr 7 and _capacity
        var probeOffset = 0
        while (true) {
            // Read the 8 metadata bytes of the group that starts at index
            val slot = index shr 3
            // Gives the bit offset of the slot's byte inside its long. For example, index 13 gives
            // slot 1 and shift 40.
            val shift = index and 7 shl 3
            // Joins the top bytes of one long with the bottom bytes of the next, so the group may
            // start at any slot. The mask drops the second part when shift is 0, because a shift
            // by 64 on a Long would leave it unchanged.
            var matches = ((metadata[slot] ushr shift) or
                    (metadata[slot + 1] shl (64 - shift) and (-shift shr 63).toLong()))
            // XOR with the tag copied into every byte turns each matching byte into zero, and the
            // next line then finds the zero bytes.
            val index2 = hash2 * 0x101010101010101L
            var m = matches xor index2

            // One high bit set for every byte of the group that equals hash2
            var indexM = m.inv() and (m - 0x101010101010101L) and -0x7f7f7f7f7f7f7f80

            if (indexM != 0L) {
                do {
                    // Dividing the trailing zero count by 8 gives the byte's place in the group,
                    // and adding index then masking gives the slot.
                    val lastFoundIndex = (((indexM.countTrailingZeroBits()) shr 3) + index) and _capacity
                    val index4 = keys[lastFoundIndex]
                    if (index4 == key) {
                        return true
                    }
                    // Clears the lowest set bit, so each candidate slot is tried once.
                    indexM = indexM and (indexM - 1L)
                } while (indexM != 0L)
            }

            // An empty slot in the group ends the probe sequence
            if (matches and (matches.inv() shl 6) and -0x7f7f7f7f7f7f7f80 != 0L) {
                return false
            }

            probeOffset += 8
            // The step grows by 8 on each round, so from a start of 0 the probe visits groups at
            // 8, 24, 48 and so on, all masked by _capacity.
            index = index + probeOffset and _capacity

        }
    }

    operator fun get(key: Any?): Any? {
        val hash = key.hashCode()
        val index1 = hash * -0x3361d2af
        val hash1 = index1 xor (index1 shl 16)
        val hash2 = hash1 and 0x7f

        // A local copy so that the loop reads the field only once.
        val _capacity = _capacity

        var index = hash1 ushr 7 and _capacity
        var probeOffset = 0
        while (true) {
            val slot = index shr 3
            val shift = index and 7 shl 3
            var matches = ((metadata[slot] ushr shift) or
                    (metadata[slot + 1] shl (64 - shift) and (-shift shr 63).toLong()))

            val index2 = hash2 * 0x101010101010101L
            var m = matches xor index2

            var index3 = m.inv() and (m - 0x101010101010101L) and -0x7f7f7f7f7f7f7f80

            if (index3 != 0L) {
                do {
                    val lastFoundIndex = ((index3.countTrailingZeroBits() shr 3) + index) and _capacity

                    if (keys[lastFoundIndex] == key) {
                        // A key stored with a null value also returns null here, so null alone
                        // cannot show that a key is absent.
                        return values[lastFoundIndex]
                    }

                    index3 = index3 and (index3 - 1L)
                } while (index3 != 0L)
            }

            if (matches and (matches.inv() shl 6) and -0x7f7f7f7f7f7f7f80 != 0L) {
                // The key is absent, which looks the same as a stored null.
                return null
            }

            probeOffset += 8
            index = index + probeOffset and _capacity

        }
    }

    val capacity: Int
        get() = _capacity

    val isEmpty: Boolean
        get() = size == 0

    /**
     * Returns `true` if this map has at least one entry.
     *
     * @see isEmpty
     */
    inline fun isNotEmpty(): Boolean = !isEmpty

    override fun equals(other: Any?): Boolean {

        if (other === this) return true
        if (other !is ScatterMap) return false
        // Matching sizes plus every entry of this map being found in other means the two maps hold
        // the same entries.
        if (other.size != size) return false

        val keys = keys
        val values = values
        val metadata = metadata
        for (slot in 0..metadata.size - 2) {
            var slotMask = metadata[slot]
            // Skips a group only when none of its bytes marks an occupied slot.
            if (slotMask.inv() shl 7 and slotMask and 0x8080808080808080UL.toLong() != 0x8080808080808080UL.toLong()) {
                // Gives 8 for every group except the last (slot == metadata.size - 2), where it
                // gives 7.
                val bitCount = 8 - (slot - (metadata.size - 2)).inv().ushr(31)
                for (i in 0..<bitCount) {
                    if ((slotMask and 0xFFL).toULong() < 0x80UL) {
                        val index = (slot shl 3) + i
                        val key = keys[index]
                        val value = values[index]
                        if (value == null) {
                            // For a null value, the key must still be present in other, and
                            // other's value for it must be null.
                            if (other[key] != null || !other.containsKey(key)) return false
                        } else {
                            if (value != other[key]) return false
                        }
                    }
                    slotMask = slotMask shr 8
                }
                // Only the last group has fewer than 8 bytes, so the walk ends after it.
                if (bitCount != 8) {
                    break
                }
            }
        }
        return true
    }

    /**
     * Computes the hash code for this map. The hash code is the sum of all the
     * hash code of its entries. Therefore, two maps with the same content but in
     * different order will produce the same hash code.
     */
    override fun hashCode(): Int {
        var result = 0
        val keys = keys
        val values = values
        val metadata = metadata
        for (slot in 0..metadata.size - 2) {
            var slotMask = metadata[slot]
            if (slotMask.inv() shl 7 and slotMask and 0x8080808080808080UL.toLong() != 0x8080808080808080UL.toLong()) {
                val bitCount = 8 - (slot - (metadata.size - 2)).inv().ushr(31)
                for (i in 0..<bitCount) {
                    if ((slotMask and 0xFFL).toULong() < 0x80UL) {
                        val index = (slot shl 3) + i
                        // Each entry adds key hash XOR value hash, and a null key or value adds 0
                        // through its hashCode.
                        result += keys[index].hashCode() xor values[index].hashCode()
                    }
                    slotMask = slotMask shr 8
                }
                if (bitCount != 8) {
                    break
                }
            }
        }
        return result
    }

    /**
     * Returns a string representation of the content of this map.
     */
    override fun toString(): String {
        if (isEmpty) return "{}"

        val s = StringBuilder()
        s.append('{')

        val keys = keys
        val values = values
        val metadata = metadata
        var count = 0
        for (slot in 0..metadata.size - 2) {
            var slotMask = metadata[slot]
            if (slotMask.inv() shl 7 and slotMask and 0x8080808080808080UL.toLong() != 0x8080808080808080UL.toLong()) {
                val bitCount = 8 - (slot - (metadata.size - 2)).inv().ushr(31)
                for (i in 0..<bitCount) {
                    if ((slotMask and 0xFFL).toULong() < 0x80UL) {
                        val index = (slot shl 3) + i
                        var key: Any? = keys[index]
                        var value: Any? = values[index]
                        // Prints the map itself as "(this)" rather than calling its own toString
                        // again, which would never end.
                        if (key === this) key = "(this)"
                        s.append(key).append("=")
                        if (value === this) value = "(this)"
                        s.append(value)

                        count++
                        if (count < size) s.append(',').append(' ')
                    }
                    slotMask = slotMask shr 8
                }
                if (bitCount != 8) {
                    break
                }
            }
        }

        s.append('}')
        return s.toString()
    }
}
