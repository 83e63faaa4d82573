/*
 * Resolves a Uri to a local path with the caller's context; every miss, whether a null path, no
 * cursor or no row, becomes an empty string.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/** The local path of a picked file; empty when it has none (e.g. a file kept only in a cloud). */
object UriHelper {
    fun getPath(context: Context, uri: Uri): String {
        if (uri.scheme == "file") return uri.path ?: ""
        val column = MediaStore.MediaColumns.DATA
        // use closes the cursor even when getColumnIndexOrThrow throws for a provider that lacks
        // the column.
        return context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(column)) else null
        } ?: ""
    }
}
