/*
 * Gives the app's no-backup files directory, which automatic backup skips.
 */
package unnamed

import android.content.Context
import java.io.File

object NoBackupDirs {

    @JvmStatic
    fun getNoBackupDir(context: Context): File = context.noBackupFilesDir
}
