package unnamed

import android.content.Context
import java.io.File

/** Returns the file that backs the preferences data store named [name]. */
fun Context.preferencesDataStoreFile(name: String): File =
	dataStoreFile("${name}.preferences_pb")
