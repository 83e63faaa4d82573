/*
 * Builds a single-process DataStore. It wraps every migration in one initializer and uses a no-op
 * corruption handler when none is supplied.
 */
package unnamed

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataMigrationInitializer
import androidx.datastore.core.DataStore
import androidx.datastore.core.NoOpCorruptionHandler
import androidx.datastore.core.Serializer
import androidx.datastore.core.SingleProcessDataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * With a null corruptionHandler, the NoOpCorruptionHandler rethrows read corruption instead of
 * replacing the file. produceFile is passed on as is, to be called by the store.
 */
object DataStoreFactory {
    /** Factory method for constructing a [DataStore]. */
    fun <T> createDataStore(
        serializer: Serializer<T>,
        corruptionHandler: ReplaceFileCorruptionHandler<T>?,
        migrations: List<DataMigration<T>>,
        scope: CoroutineScope,
        produceFile: () -> File
    ): DataStore<T> = SingleProcessDataStore(
        produceFile,
        serializer,
        listOf(DataMigrationInitializer.getInitializer(migrations)),
        corruptionHandler ?: NoOpCorruptionHandler(),
        scope = scope
    )
}
