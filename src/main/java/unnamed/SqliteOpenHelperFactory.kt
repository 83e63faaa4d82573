/*
 * Builds a framework-backed SupportSQLiteOpenHelper by copying the context, name, callback,
 * no-backup flag and data-loss flag from the given configuration; the internal constructor limits
 * creation to this module.
 */
package unnamed

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper

class SqliteOpenHelperFactory internal constructor() : SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelper(
                configuration.context,
                configuration.name,
                configuration.callback,
                useNoBackupDirectory = configuration.useNoBackupDirectory,
                allowDataLoss = configuration.allowDataLoss
        )
}
