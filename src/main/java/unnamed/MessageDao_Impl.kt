package unnamed

import androidx.room.RoomDatabase

/**
 * MessageDao over AppRoomDatabase_Impl's `messages` table (the build runs no Room annotation
 * processor).
 */
class MessageDao_Impl(private val db: RoomDatabase) : MessageDao {

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
