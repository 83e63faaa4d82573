/*
 * Builds a MergedItemSnapshot from a snapshot by combining each item with whatever TrackedEntry
 * the cache returns for its id, keyed by id in a new P70 sized to the item count. With no entry,
 * the display start and duration are the item's own and no reset is forced. With an entry, they
 * come from the remembered values. After each item the cache is updated from it, with different
 * calls for enabled and disabled items. This makes results depend on the order of mergeState
 * calls, and clearCache starts over.
 */
package unnamed

class ItemStateTracker {
    private val cache = P70<TrackedEntry>()

    fun clearCache() {
        cache.b()
    }

    fun mergeState(snapshot: ItemSnapshot, longMapper: LongMapper): MergedItemSnapshot {
        val merged = P70<MergedItemState>(snapshot.items.size)
        for (item in snapshot.items) {
            val tracked = cache.g(item.id)
            val displayStart: Long
            val displayDuration: Long
            val resetScheduled: Boolean
            if (tracked == null) {
                displayStart = item.startTime
                displayDuration = item.duration
                resetScheduled = false
            } else {
                // The remembered enabled flag becomes forceReset, so an item that was enabled at
                // the previous merge is marked for reset.
                displayStart = tracked.startTime
                resetScheduled = tracked.enabled
                // Only the remembered duration goes through longMapper.toNanos; an untracked
                // item's duration is used as is.
                displayDuration = longMapper.toNanos(tracked.duration)
            }
            // The merged state always keeps the item's raw start time and duration next to the
            // display values, and never schedules a reset after overdue here.
            merged.l(
                item.id,
                MergedItemState(
                    id = item.id,
                    startTime = item.startTime,
                    baseDuration = item.duration,
                    enabled = item.enabled,
                    order = item.order,
                    displayStartTime = displayStart,
                    displayDuration = displayDuration,
                    forceReset = resetScheduled,
                    scheduleResetAfterOverdue = false,
                    priority = item.priority,
                    label = item.label,
                    group = item.group,
                    note = item.note,
                )
            )
            // Only enabled items are remembered for the next merge
            if (item.enabled) {
                // The cached duration is trackedDuration rather than duration, and it is converted
                // by longMapper only when read back on a later merge.
                cache.l(
                    item.id,
                    TrackedEntry(
                        startTime = item.startTime,
                        duration = item.trackedDuration,
                        enabled = item.enabled,
                        priority = item.priority
                    )
                )
            } else {
                cache.m(item.id)
            }
        }
        return MergedItemSnapshot(merged, snapshot)
    }

    class TrackedEntry(
        val startTime: Long,
        val duration: Long,
        val enabled: Boolean,
        val priority: Int,
    )
}
