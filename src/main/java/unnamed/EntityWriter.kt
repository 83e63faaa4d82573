/*
 * Runs one shared, precompiled Room write statement for one or many entities. The statement is
 * acquired, bound and executed once per entity. It is always released in finally, even when
 * binding or execution throws. The results are affected-row counts added together.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

abstract class EntityWriter internal constructor(database: RoomDatabase) : SharedSQLiteStatement(database) {

    /**
     * Must set every placeholder on each call, because the same statement object is rebound for
     * each entity.
     */
    protected abstract fun bind(statement: SupportSQLiteStatement, entity: Any?)

    fun handle(entity: Any?): Int {
        val statement = acquire()
        try {
            bind(statement, entity)
            return statement.executeUpdateDelete()
        } finally {
            release(statement)
        }
    }

    /**
     * Sums the rows touched per entity. For example, three entities touching 1, 0 and 1 rows
     * return 2. An empty input returns 0.
     */
    fun handleMultiple(entities: Iterable<Any>): Int {
        val statement = acquire()
        try {
            var total = 0
            for (entity in entities) {
                bind(statement, entity)
                total += statement.executeUpdateDelete()
            }
            return total
        } finally {
            release(statement)
        }
    }

    /**
     * Same loop as the Iterable overload, for arrays.
     */
    fun handleMultiple(entities: Array<out Any>): Int {
        val statement = acquire()
        try {
            var total = 0
            for (entity in entities) {
                bind(statement, entity)
                total += statement.executeUpdateDelete()
            }
            return total
        } finally {
            release(statement)
        }
    }
}
