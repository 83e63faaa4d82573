/*
 * Implements a snapshot-aware mutable Float for Compose, keeping values in a chain of
 * FloatStateRecord objects headed by next. Reads resolve the record visible to the current
 * snapshot. Writes go through an overwritable record and are skipped when the value is unchanged.
 * Conflicting concurrent writes merge only when both sides hold the same value.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.SnapshotMutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.runtime.snapshots.StateRecord
import androidx.compose.runtime.snapshots.overwritable
import androidx.compose.runtime.snapshots.readable
import androidx.compose.runtime.snapshots.withCurrent

internal abstract class MutableFloatStateImpl(
    value: Float
) : StateObjectImpl(), MutableFloatState, SnapshotMutableState<Float> {

    override val policy: SnapshotMutationPolicy<Float>
        get() = referentialEqualityPolicy()

    private var next = FloatStateRecord(value).also {
        if (Snapshot.isInSnapshot) {
            // Extra record belonging to the pre-existing snapshot (id 1)
            it.next = FloatStateRecord(value).also { record -> record.snapshotId = 1 }
        }
    }

    override val firstStateRecord: StateRecord
        get() = next

    override fun mergeRecords(
        previous: StateRecord,
        current: StateRecord,
        applied: StateRecord
    ): StateRecord? {
        val currentRecord = current as FloatStateRecord
        val appliedRecord = applied as FloatStateRecord
        // Returning null reports an unmergeable conflict: current 1f against applied 2f fails,
        // while 2f against 2f keeps current.
        return if (currentRecord.value == appliedRecord.value) current else null
    }

    override var floatValue: Float
        get() = next.readable(this).value
        set(value) = next.withCurrent {
            // Skipping equal values avoids creating a writable record, and a recorded change, for
            // a no-op write.
            if (it.value != value) {
                next.overwritable(this, it) { this.value = value }
            }
        }

    /**
     * The runtime supplies the new head record; next must stay the chain's first record because
     * firstStateRecord returns it.
     */
    override fun prependStateRecord(value: StateRecord) {
        next = value as FloatStateRecord
    }

    override fun toString(): String =
        next.withCurrent { "MutableFloatState(value=${it.value})@${hashCode()}" }

    class FloatStateRecord(var value: Float) : StateRecord() {
        override fun assign(value: StateRecord) {
            this.value = (value as FloatStateRecord).value
        }

        /**
         * The copy carries the current value so a new record starts from the same state.
         */
        override fun create(): StateRecord = FloatStateRecord(value)
    }
}
