package unnamed

import kotlin.math.max

/**
 * Mutable hash map using open addressing.
 *
 * Every slot has one metadata byte, eight of them packed into each long:
 * 0x80 marks an empty slot, 0xFE a deleted one, 0xFF the end sentinel, and
 * values below 0x80 hold the low 7 bits of the hash of the stored key.
 */
internal class ObjectHashMap<K, V>(
    capacity: Int = 6
) : EL0() {

    /**
     * Number of insertions left before the table has to be cleaned up or grown.
     */
    var growthLeft = 0

    init {

        if (capacity < 0) {
            dK0.a("Capacity must be a positive value.")
        }

        allocateStorage(FL0.g(capacity))

    }

    /**
     * Makes room for an insertion: cleans up deleted slots in place when the
     * table is sparse enough, otherwise grows the table.
     */
    fun adjustStorage() {
        // Cleans in place only above 8 slots and while size is at most 25/32 of capacity. Example:
        // capacity 31 with 24 entries gives 768 <= 775, so it rehashes in place; 25 entries gives
        // 800 > 775, so it grows. ULong keeps the products from overflowing.
        if (d > 8 && e.toULong() * 32UL <= d.toULong() * 25UL) {
            rehashInPlace()
        } else {
            resizeTo(FL0.e(d))
        }
    }

    /**
     * Removes all of the entries from this map.
     */
    fun clear() {
        e = 0

        val metadata = a
        if (metadata !== FL0.a) {
            // Mark every slot as empty
            metadata.fill(-9187201950435737472L)

            // Restore the end sentinel
            val capacity = d
            // The sentinel byte sits just past the last slot. Example: capacity 15 puts it in word
            // 1, byte 7.
            val sentinelIndex = capacity shr 3
            val sentinelMask = 0xFFL shl ((capacity and 7) shl 3)
            metadata[sentinelIndex] = (metadata[sentinelIndex] and sentinelMask.inv()) or sentinelMask
        }

        // Only the first capacity entries are cleared; that covers every slot.
        c.fill(null, 0, d)
        b.fill(null, 0, d)

        updateGrowthLeft()
    }

    /**
     * Rehashes all entries inside the current table, freeing deleted slots.
     */
    fun rehashInPlace() {
        val metadata = a
        val capacity = d
        val keys = b
        val values = c

        // Mark occupied slots for rehashing and free deleted ones
        FL0.a(metadata, capacity)

        var index = 0
        var swapIndex = -1
        while (index != capacity) {
            val metadataIndex = index shr 3
            val slotOffset = (index and 7) shl 3
            val slot = (metadata[metadataIndex] shr slotOffset) and 0xFFL

            if (slot == 128L) {
                swapIndex = index
                index++
                continue
            }

            if (slot == 254L) {
                val key = keys[index]
                // This hash must match findIndex, remove and resizeTo exactly, or moved entries
                // become unreachable. The bits above the low 7 choose the probe start, and the low
                // 7 go into the metadata byte. A null key hashes as 0.
                val scrambled = (key?.hashCode() ?: 0) * -862048943
                val hash = scrambled xor (scrambled shl 16)
                val hash1 = hash ushr 7
                val targetIndex = findEmptySlot(hash1)
                val probeStart = hash1 and capacity

                // An entry moves only if its slot lies in a different 8-slot group, counted from
                // its probe start, than the target; otherwise it stays where it is.
                if (((targetIndex - probeStart) and capacity) / 8 != ((index - probeStart) and capacity) / 8) {
                    val targetMetadataIndex = targetIndex shr 3
                    val targetWord = metadata[targetMetadataIndex]
                    val targetOffset = (targetIndex and 7) shl 3

                    if (((targetWord shr targetOffset) and 0xFFL) == 128L) {
                        // Move the entry into the empty target slot
                        metadata[targetMetadataIndex] = (targetWord and (0xFFL shl targetOffset).inv()) or
                            ((hash and 0x7F).toLong() shl targetOffset)
                        metadata[metadataIndex] = (metadata[metadataIndex] and (0xFFL shl slotOffset).inv()) or
                            (128L shl slotOffset)
                        keys[targetIndex] = keys[index]
                        keys[index] = null
                        values[targetIndex] = values[index]
                        values[index] = null
                        swapIndex = index
                    } else {
                        // Target holds another entry waiting for rehash: swap and process this slot again
                        metadata[targetMetadataIndex] = ((hash and 0x7F).toLong() shl targetOffset) or
                            (targetWord and (0xFFL shl targetOffset).inv())
                        if (swapIndex == -1) {
                            swapIndex = FL0.b(metadata, index + 1, capacity)
                        }
                        keys[swapIndex] = keys[targetIndex]
                        keys[targetIndex] = keys[index]
                        keys[index] = keys[swapIndex]
                        values[swapIndex] = values[targetIndex]
                        values[targetIndex] = values[index]
                        values[index] = values[swapIndex]
                        // The entry swapped into this slot has not been placed yet, so the same
                        // index is processed again.
                        index--
                    }

                    // The last word mirrors the first, so 8-slot reads that run past the end see
                    // the wrapped-around slots.
                    metadata[metadata.lastIndex] = metadata[0]
                    index++
                    continue
                }

                // Entry already sits in the right group
                metadata[metadataIndex] = ((hash and 0x7F).toLong() shl slotOffset) or
                    ((0xFFL shl slotOffset).inv() and metadata[metadataIndex])
                metadata[metadata.lastIndex] = metadata[0]
            }

            index++
        }

        updateGrowthLeft()
    }

    /**
     * Returns the index of the first empty or deleted slot on the probe
     * sequence that starts at [hash1].
     */
    fun findEmptySlot(hash1: Int): Int {
        val capacity = d
        var index = hash1 and capacity
        var probeOffset = 0
        while (true) {
            val metadata = a
            val metadataIndex = index shr 3
            val slotOffset = (index and 7) shl 3
            // Reads 8 slots starting at any index, across two words. When slotOffset is 0, a shift
            // by 64 on Long would shift by 0, so the mask zeroes the second word in that case.
            val group = (metadata[metadataIndex] ushr slotOffset) or
                ((metadata[metadataIndex + 1] shl (64 - slotOffset)) and (-slotOffset.toLong() shr 63))
            // Marks slots that are empty or deleted; the lowest one wins.
            val emptyMask = group and (group.inv() shl 7) and -9187201950435737472L

            if (emptyMask != 0L) {
                return (index + (emptyMask.countTrailingZeroBits() shr 3)) and capacity
            }

            // Probe steps grow by 8 each round (8, 16, 24...). Wrapping with "and capacity" relies
            // on capacity being one less than a power of two.
            probeOffset += 8
            index = (index + probeOffset) and capacity
        }
    }

    /**
     * Searches for the provided [key] inside the table.
     *
     * @return A positive integer if the [key] is in the table (that is `keys[index]`
     *  holds the [key]) or, if negative, the binary inverse of an empty slot that
     *  was reserved to insert the [key] at
     */
    fun findIndex(key: K): Int {
        val scrambled = (key?.hashCode() ?: 0) * -862048943
        val hash = scrambled xor (scrambled shl 16)
        val hash1 = hash ushr 7
        val hash2 = hash and 0x7F
        val capacity = d
        var index = hash1 and capacity
        var probeOffset = 0
        while (true) {
            val metadata = a
            val metadataIndex = index shr 3
            val slotOffset = (index and 7) shl 3
            val group = (metadata[metadataIndex] ushr slotOffset) or
                ((metadata[metadataIndex + 1] shl (64 - slotOffset)) and (-slotOffset.toLong() shr 63))
            val h2 = hash2.toLong()
            // Compares hash2 with all eight slots at once. A candidate is confirmed only by key
            // equality, so false matches are harmless.
            val diff = group xor (h2 * 72340172838076673L)

            var matches = diff.inv() and (diff - 72340172838076673L) and -9187201950435737472L
            while (matches != 0L) {
                val slot = (index + (matches.countTrailingZeroBits() shr 3)) and capacity
                if (b[slot] == key) {
                    return slot
                }
                matches = matches and (matches - 1L)
            }

            // An empty slot in the group ends the search; a deleted slot does not, because the key
            // may lie beyond it.
            if (((group.inv() shl 6) and group and -9187201950435737472L) != 0L) {
                // Find an empty slot to insert the new key
                var target = findEmptySlot(hash1)
                // Grow or clean up first if no room is left and the slot is not a deleted one
                if (growthLeft == 0 && ((a[target shr 3] shr ((target and 7) shl 3)) and 0xFFL) != 254L) {
                    adjustStorage()
                    target = findEmptySlot(hash1)
                }

                // On a miss the slot is reserved and counted here, so the caller must store the
                // key at the returned index.
                e++

                val growth = growthLeft
                val targetMetadata = a
                val targetMetadataIndex = target shr 3
                val targetWord = targetMetadata[targetMetadataIndex]
                val targetOffset = (target and 7) shl 3
                // Only filling a truly empty slot uses up growth.
                growthLeft = growth - (if (((targetWord shr targetOffset) and 0xFFL) == 128L) 1 else 0)

                // Record the key's hash in the slot and in its cloned byte
                val newCapacity = d
                val updated = ((0xFFL shl targetOffset).inv() and targetWord) or (h2 shl targetOffset)
                targetMetadata[targetMetadataIndex] = updated
                // Also writes the mirrored word. Example: capacity 15, target 2 gives ((-5 and 15)
                // + 7) shr 3 = 2, the mirror of word 0. For slots beyond the first eight it
                // rewrites the same word.
                targetMetadata[(((target - 7) and newCapacity) + (newCapacity and 7)) shr 3] = updated

                // A found index is 0 or more; a reserved one is inverted, so 0 becomes -1 and
                // stays distinguishable.
                return target.inv()
            }

            probeOffset += 8
            index = (index + probeOffset) and capacity
        }
    }

    fun updateGrowthLeft() {
        growthLeft = FL0.c(c()) - e
    }

    fun allocateControl(capacity: Int) {
        val metadata: LongArray
        if (capacity == 0) {
            metadata = FL0.a
        } else {
            // Holds capacity bytes, the sentinel and the mirrored bytes. Example: capacity 7 takes
            // 2 words; capacity 15 takes 3.
            metadata = LongArray(((capacity + 15) and 7.inv()) shr 3)
            metadata.fill(-9187201950435737472L)
        }
        a = metadata

        // Write the end sentinel
        val sentinelIndex = capacity shr 3
        val sentinelMask = 0xFFL shl ((capacity and 7) shl 3)
        metadata[sentinelIndex] = (metadata[sentinelIndex] and sentinelMask.inv()) or sentinelMask

        updateGrowthLeft()
    }

    fun allocateStorage(newCapacity: Int) {
        // Any non-zero capacity is at least 7.
        val capacity = if (newCapacity > 0) max(7, FL0.f(newCapacity)) else 0
        d = capacity

        allocateControl(capacity)

        b = arrayOfNulls<Any?>(capacity)
        c = arrayOfNulls<Any?>(capacity)
    }

    /**
     * Removes the given [key] from this map and returns its value, or null if
     * the key was not present.
     */
    fun remove(key: K): V? {
        var probeOffset = 0
        val scrambled = (key?.hashCode() ?: 0) * -862048943
        val hash = scrambled xor (scrambled shl 16)
        val hash2 = hash and 0x7F
        val capacity = d
        var probe = hash ushr 7
        while (true) {
            val index = probe and capacity
            val metadata = a
            val metadataIndex = index shr 3
            val slotOffset = (index and 7) shl 3
            val group = (metadata[metadataIndex] ushr slotOffset) or
                ((metadata[metadataIndex + 1] shl (64 - slotOffset)) and (-slotOffset.toLong() shr 63))
            val diff = (hash2.toLong() * 72340172838076673L) xor group

            var matches = diff.inv() and (diff - 72340172838076673L) and -9187201950435737472L
            while (matches != 0L) {
                val slot = ((matches.countTrailingZeroBits() shr 3) + index) and capacity
                if (b[slot] == key) {
                    return removeAt(slot)
                }
                matches = matches and (matches - 1L)
            }

            // An empty slot means the key is absent. A null return does not tell an absent key
            // from one mapped to null.
            if ((group and (group.inv() shl 6) and -9187201950435737472L) != 0L) {
                return null
            }

            probeOffset += 8
            probe = index + probeOffset
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun removeAt(index: Int): V? {
        e--

        val metadata = a
        val capacity = d
        val metadataIndex = index shr 3
        val slotOffset = (index and 7) shl 3

        // Mark the slot and its cloned byte as deleted
        val updated = (metadata[metadataIndex] and (0xFFL shl slotOffset).inv()) or (254L shl slotOffset)
        metadata[metadataIndex] = updated
        // The slot is marked deleted, not empty, so probes for other keys keep going past it.
        metadata[(((index - 7) and capacity) + (capacity and 7)) shr 3] = updated

        b[index] = null

        val values = c
        val previousValue = values[index]
        values[index] = null

        return previousValue as V?
    }

    /**
     * Allocate a new table of [newCapacity] slots and copy over all occupied entries.
     */
    fun resizeTo(newCapacity: Int) {
        val oldMetadata = a
        val oldKeys = b
        val oldValues = c
        val oldCapacity = d

        allocateStorage(newCapacity)

        val metadata = a
        val keys = b
        val values = c
        val capacity = d

        // Copy over each entry marked as occupied
        for (i in 0 until oldCapacity) {
            // Metadata below 128 marks an occupied slot; empty, deleted and sentinel bytes are
            // skipped.
            if (((oldMetadata[i shr 3] shr ((i and 7) shl 3)) and 0xFFL) < 128L) {
                val key = oldKeys[i]

                val scrambled = (key?.hashCode() ?: 0) * -862048943
                val hash = scrambled xor (scrambled shl 16)
                val index = findEmptySlot(hash ushr 7)

                val metadataIndex = index shr 3
                val slotOffset = (index and 7) shl 3
                val updated = ((hash and 0x7F).toLong() shl slotOffset) or
                    (metadata[metadataIndex] and (0xFFL shl slotOffset).inv())
                metadata[metadataIndex] = updated
                metadata[(((index - 7) and capacity) + (capacity and 7)) shr 3] = updated

                keys[index] = key
                values[index] = oldValues[i]
            }
        }
    }

    /**
     * Associates the specified [key] with the specified [value].
     */
    operator fun set(key: K, value: V) {
        var index = findIndex(key)
        if (index < 0) {
            index = index.inv()
        }

        // The key is written even on a hit, so an equal key replaces the stored instance.
        b[index] = key
        c[index] = value
    }
}
