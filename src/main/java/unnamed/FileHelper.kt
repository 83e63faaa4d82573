/*
 * Queues a file download into the public Downloads folder through the system DownloadManager, and
 * trims paths to their last segment for display: "docs/a.pdf" gives "a.pdf", and a name with no
 * slash comes back whole.
 */
package unnamed

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

/** Names and downloads of the files sent in the car chat. */
object FileHelper {
    /** The last segment of a path or url. */
    fun getDisplayName(name: String): String = name.substringAfterLast('/')

    /** Queues the file into the public downloads; returns the download id. */
    fun enqueueDownload(url: String, name: String, context: Context): Long {
        // name is both the notification title and the file name in Downloads; the notification
        // stays shown after the download completes.
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(name)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
        return (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }
}
