package unnamed

import com.evrencoskun.tableview.sort.ISortableModel

/**
 * Row models for a sortable table: event, device and reading records, each exposing an id and
 * supplying its amount as the value to sort by.
 */
sealed class Record : ISortableModel {
    class EventRecord(
        @get:JvmName("getCode")
        val code: Int,
        @get:JvmName("getEventId")
        val eventId: String,
        @get:JvmName("getEventName")
        val eventName: String,
        @get:JvmName("getName")
        val name: String,
        override val id: String,
        @get:JvmName("getAmount")
        val amount: Double?,
        @get:JvmName("getLabel")
        val label: String?,
        @get:JvmName("getDescription")
        val description: String?,
        val index: Int
    ) : Record() {
        /**
         * A null amount is reported as -1.0, so a row without an amount sorts as if its amount
         * were -1.0 rather than as null.
         */
        override fun getValueOrDefault(): Any {
            return amount ?: -1.0
        }
    }

    /**
     * Unlike EventRecord, it has no event id, label or index, but carries an optional count, a
     * note and seconds.
     */
    class DeviceRecord(
        @get:JvmName("getCode")
        val code: Int,
        @get:JvmName("getName")
        val name: String,
        override val id: String,
        @get:JvmName("getCount")
        val count: Int?,
        @get:JvmName("getAmount")
        val amount: Double?,
        @get:JvmName("getNote")
        val note: String?,
        val seconds: Int
    ) : Record() {
        override fun getValueOrDefault(): Any {
            return amount ?: -1.0
        }
    }

    /**
     * Has no code or name, only the id, measurements, note and seconds.
     */
    class ReadingRecord(
        override val id: String,
        @get:JvmName("getAmount")
        val amount: Double?,
        @get:JvmName("getCount")
        val count: Int?,
        @get:JvmName("getNote")
        val note: String?,
        val seconds: Int
    ) :
        Record() {
        override fun getValueOrDefault(): Any {
            return amount ?: -1.0
        }
    }
}
