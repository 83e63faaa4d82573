/*
 * Reads go through query, which runs one statement bound to the language code on the IO dispatcher
 * and closes the cursor once the reader lambda returns. Writes go through write, which runs all
 * statements of one call inside a single transaction, also on IO.
 */
package unnamed

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * LocalisationDao over the `localisation` table that AppRoomDatabase_Impl creates: reads the
 * stored translations of a language and writes new ones. A row with the same code and key is
 * replaced on insert.
 */
class LocalisationDao_Impl(private val db: RoomDatabase) : LocalisationDao {

    /**
     * LIMIT 1 without ORDER BY gives the etag of any one row of the code; null when the code has
     * no rows.
     */
    override suspend fun getEtag(code: String): String? =
        query("SELECT etag FROM localisation WHERE code = ? LIMIT 1", code) { if (it.moveToFirst()) it.getString(0) else null }

    override suspend fun getAll(code: String): List<LocalisationEntity> =
        query("SELECT id, etag, stringkey, value, code, used FROM localisation WHERE code = ?", code) { c ->
            generateSequence {
                // The sequence ends once the cursor runs out; a SQL null in used stays null and
                // any non-zero integer becomes true.
                if (!c.moveToNext()) null
                else LocalisationEntity(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
                    if (c.isNull(5)) null else c.getInt(5) != 0)
            }.toList()
        }

    override suspend fun insertAll(items: List<LocalisationEntity>) = write { sql ->
        items.forEach {
            // The entity's id is not written; used goes in as 1, 0 or null.
            sql.execSQL("INSERT OR REPLACE INTO localisation (etag, stringkey, value, code, used) VALUES (?, ?, ?, ?, ?)",
                arrayOf(it.getEtag(), it.getStringKey(), it.getValue(), it.getCode(), it.used?.let { used -> if (used) 1 else 0 }))
        }
    }

    /**
     * Finds the row by id and overwrites every other column, code included.
     */
    override suspend fun update(item: LocalisationEntity) = write { sql ->
        sql.execSQL("UPDATE localisation SET etag = ?, stringkey = ?, value = ?, code = ?, used = ? WHERE id = ?",
            arrayOf(item.getEtag(), item.getStringKey(), item.getValue(), item.getCode(), item.used?.let { if (it) 1 else 0 }, item.getId()))
    }

    private suspend fun <T> query(sql: String, code: String, read: (Cursor) -> T): T = withContext(Dispatchers.IO) {
        db.query(SimpleSQLiteQuery(sql, arrayOf(code))).use(read)
    }

    private suspend fun write(block: (SupportSQLiteDatabase) -> Unit) = withContext(Dispatchers.IO) {
        // If any statement throws, the transaction is not marked successful, so rows already
        // written in the same call are rolled back.
        db.runInTransaction { block(db.openHelper.writableDatabase) }
    }

    companion object {
        /**
         * Empty: this DAO needs no type converters.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
