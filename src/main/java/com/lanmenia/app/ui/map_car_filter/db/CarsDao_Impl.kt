package com.lanmenia.app.ui.map_car_filter.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.FavouriteGroup

/**
 * CarsDao over the `car_filter_group` table that AppRoomDatabase_Impl creates (id, group_id,
 * user_id; unique per user and group, so picking a group twice keeps one row).
 */
class CarsDao_Impl(private val db: RoomDatabase) : CarsDao {

    override suspend fun getFavouriteGroups(userId: String?): List<FavouriteGroup> = withContext(Dispatchers.IO) {
        db.query(SimpleSQLiteQuery("SELECT id, group_id, user_id FROM car_filter_group WHERE user_id IS ?", arrayOf(userId))).use { c ->
            generateSequence { if (c.moveToNext()) FavouriteGroup(c.getInt(0), c.getInt(1), c.getString(2)) else null }.toList()
        }
    }

    override suspend fun insertFavouriteGroup(group: FavouriteGroup) = write { sql ->
        sql.execSQL("INSERT OR REPLACE INTO car_filter_group (group_id, user_id) VALUES (?, ?)", arrayOf(group.groupId, group.userId))
    }

    override suspend fun deleteFavouriteGroup(groupId: Int, userId: String?) = write { sql ->
        sql.execSQL("DELETE FROM car_filter_group WHERE group_id = ? AND user_id IS ?", arrayOf(groupId, userId))
    }

    override suspend fun deleteAll() = write { sql -> sql.execSQL("DELETE FROM car_filter_group") }

    private suspend fun write(block: (SupportSQLiteDatabase) -> Unit) = withContext(Dispatchers.IO) {
        db.runInTransaction { block(db.openHelper.writableDatabase) }
    }
}
