package unnamed

/**
 * Room DAO of the `messages` table (messaging.entity.Message) that AppRoomDatabase_Impl creates;
 * the app calls no query of it.
 */
interface MessageDao
