/*
 * Adapts an Android SQLiteStatement to ExecutableStatement: insert runs executeInsert to get the
 * new row id, and executeUpdate runs executeUpdateDelete to get the affected row count.
 */
package unnamed

import android.database.sqlite.SQLiteStatement

class SQLiteStatementWrapper(private val delegate: SQLiteStatement) : SQLiteProgramWrapper(delegate), ExecutableStatement {
    override fun insert(): Long {
        return delegate.executeInsert()
    }

    override fun executeUpdate(): Int {
        return delegate.executeUpdateDelete()
    }

}
