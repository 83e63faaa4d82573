/*
 * Read-only side of an open-addressing set of ints. Each slot has one metadata byte, packed eight
 * to a long, plus a matching entry in the elements array. contains hashes the value, tests eight
 * metadata bytes at once with word-wide bit operations, and confirms candidates against elements.
 * joinToString, equals and hashCode walk the metadata words to visit each full slot.
 */
package unnamed

abstract class IntSet internal constructor() {
    /**
     * Number of stored elements; equals compares it before checking contents.
     */
    @JvmField internal var size: Int = 0
    /**
     * Used directly as a bit mask on slot indexes, so it must be one less than a power of two,
     * e.g. 15 for 16 slots.
     */
    @JvmField internal var capacity: Int = 0
    @JvmField internal var metadata: LongArray = EmptyLongs
    @JvmField internal var elements: IntArray = EmptyInts.create()

    fun currentCapacity(): Int = capacity

    val isNotEmpty: Boolean get() = this.size != 0

    operator fun contains(value: Int): Boolean {
        val hash = value.hashCode() * -862048943
        val mixedHash = hash xor (hash shl 16)
        // The low 7 bits are compared against metadata bytes; the remaining bits, shifted down by
        // 7, choose the starting slot.
        val hash2 = mixedHash and 0x7f
        val mask = capacity
        var index = (mixedHash ushr 7) and mask
        var probeOffset = 0

        while (true) {
            // Reads the 8 metadata bytes starting at the current slot, spanning two words when unaligned
            val metadata = this.metadata
            val block = index shr 3
            val shift = (index and 7) shl 3
            // When shift is 0, a JVM shift by 64 acts as a shift by 0, so the mask built from
            // -shift clears the next word's bits instead of or-ing them in.
            val word = ((metadata[block + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                (metadata[block] ushr shift)
            val bits = (hash2 * 0x0101010101010101L) xor word
            // Sets the high bit of each byte equal to hash2; every candidate is checked against
            // elements, so a spurious bit only costs one compare.
            var metaMatchResult = bits.inv() and (bits - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (metaMatchResult != 0L) {
                // Adds the matched byte's position to index and wraps with mask, e.g. index 14,
                // byte 3, mask 15 gives slot 1.
                val indexInArray = ((metaMatchResult.countTrailingZeroBits() shr 3) + index) and mask

                if (elements[indexInArray] == value) {
                    return true
                }
                // Clears the lowest set bit to move to the next candidate.
                metaMatchResult = metaMatchResult and (metaMatchResult - 1L)
            }

            // A group holding an empty slot ends the probe sequence
            if ((word and (word.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return false
            }

            probeOffset += 8
            // Offsets grow by 8 each round, so with mask 63 a start at 3 visits 3, 11, 27, 51.
            index = (index + probeOffset) and mask
        }
    }

    fun joinToString(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "...",
    ): String {
        return buildString {
            append(prefix)

            val elements = this@IntSet.elements
            val metadata = this@IntSet.metadata
            // The final metadata word is not scanned as a block of its own.
            val lastBlock = metadata.size - 2
            var count = 0
            collection@ for (i in 0..lastBlock) {
                var meta = metadata[i]
                // Each metadata word holds 8 slot bytes; a byte below 0x80 marks a full slot
                if (((meta.inv() shl 7) and meta and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Gives 8 for each block before lastBlock and 7 for lastBlock itself, since (i
                    // - lastBlock).inv() is -1 only there.
                    val iterations = 8 - ((i - lastBlock).inv() ushr 31)

                    for (n in 0 until iterations) {
                        if ((meta and 0xFFL) < 0x80L) {

                            val element = elements[(i shl 3) + n]

                            // With the default limit of -1 this never matches; truncated is
                            // appended only when an element beyond the limit exists.
                            if (count == limit) {
                                append(truncated)
                                return@buildString
                            }
                            if (count != 0) {
                                append(separator)
                            }

                            append(element)
                            count++
                        }
                        meta = meta shr 8
                    }
                    if (iterations != 8) break@collection
                }
            }
            append(postfix)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IntSet) return false
        // A set holds no duplicates, so equal sizes plus every element of this being in other
        // proves equality.
        if (other.size != size) return false

        val lastBlock = metadata.size - 2
        for (i in 0..lastBlock) {
            var meta = metadata[i]
            if (((meta.inv() shl 7) and meta and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                val iterations = 8 - ((i - lastBlock).inv() ushr 31)

                for (n in 0 until iterations) {
                    if ((meta and 0xFFL) < 0x80L) {

                        val element = elements[(i shl 3) + n]

                        if (!other.contains(element)) {
                            return false
                        }
                    }
                    meta = meta shr 8
                }
                if (iterations != 8) return true
            }
        }

        return true
    }

    override fun hashCode(): Int {

        var result = 0

        val lastBlock = metadata.size - 2
        for (i in 0..lastBlock) {
            var meta = metadata[i]
            if (((meta.inv() shl 7) and meta and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                val iterations = 8 - ((i - lastBlock).inv() ushr 31)

                for (n in 0 until iterations) {
                    if ((meta and 0xFFL) < 0x80L) {

                        val element = elements[(i shl 3) + n]

                        // Summing makes the result independent of slot order, so equal sets with
                        // different capacities or layouts hash alike; overflow wraps.
                        result += element.hashCode()
                    }
                    meta = meta shr 8
                }
                if (iterations != 8) return result
            }
        }

        return result
    }

    /**
     * Produces e.g. "[1, 2, 3]", in slot order.
     */
    override fun toString(): String = joinToString(prefix = "[", postfix = "]")
}
