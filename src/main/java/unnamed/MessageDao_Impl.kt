/*
 * Implements the empty MessageDao over the given database and declares that it needs no type
 * converters.
 */
package unnamed

import androidx.room.RoomDatabase

/**
 * MessageDao over AppRoomDatabase_Impl's `messages` table.
 */
class MessageDao_Impl(private val db: RoomDatabase) : MessageDao {

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
