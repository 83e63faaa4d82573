/*
 * Turns a picked Uri into a filesystem path: a file Uri gives its own path, and any other Uri is
 * queried through the app-wide content resolver for the data column.
 */
package unnamed

import android.net.Uri
import android.provider.MediaStore
import com.lanmenia.app.app.App

/** The file path behind a picked Uri: a file Uri's own path, else the media store's data column. */
object UriFileResolver {
    fun resolveFilePath(uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        val column = MediaStore.MediaColumns.DATA
        App.instance.contentResolver.query(uri, arrayOf(column), null, null, null)?.use {
            if (it.moveToFirst()) return it.getString(it.getColumnIndexOrThrow(column))
        }
        // Reached when the query returns no cursor or the cursor has no first row.
        return null
    }
}
