/*
 * Sorts a file name into media or non-media with a case-insensitive substring test against the
 * image and video extensions. That result then picks a MediaStore collection URI, an absolute
 * public directory, a relative path and a MIME type. Media names go to Pictures locations and
 * everything else to Documents. The absolute paths end in the bare app name, while the relative
 * paths add a " Media" or " Documents" suffix and a trailing slash.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.livegps.R

private val imageExtensions = listOf("jpg", "png", "jpeg")
private val videoExtensions = listOf("mp4", "wav")

val filesUri: Uri
    get() = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

fun getDocumentsDirPath(context: Context): String {
    return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)!!.path + "/" + context.resources.getString(R.string.app_name)
}

val imagesUri: Uri
    get() = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

fun getPicturesDirPath(context: Context): String {
    return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)!!.path + "/" + context.resources.getString(R.string.app_name)
}

fun getDocumentsRelativePath(context: Context): String {
    // With an app name of Foo this gives "Documents/Foo Documents/".
    return Environment.DIRECTORY_DOCUMENTS +"/" +"${context.resources.getString(R.string.app_name)} Documents/"
}

fun String.getRelativePath(context: Context): String {
    return if (isMediaFile()) {
        getMediaRelativePath(context)
    } else {
        getDocumentsRelativePath(context)
    }
}

fun getMediaRelativePath(context: Context): String {
    return Environment.DIRECTORY_PICTURES +"/" +"${context.resources.getString(R.string.app_name)} Media/"
}

fun String.getContentUri(): Uri? {
    return if (isMediaFile()) {
        // Video extensions also count as media; they are routed to the video collection.
        if (imageExtensions.any { lowercase().contains(it) }) imagesUri else MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    } else {
        // Non-media names use the generic files collection of the primary external volume.
        filesUri
    }
}

fun String.getDirectoryPath(context: Context): String? {
    return if (isMediaFile()) {
        getPicturesDirPath(context)
    } else {
        getDocumentsDirPath(context)
    }
}

/**
 * A lowercased substring test over all five extensions; the first hit returns true, and a name
 * with none returns false.
 */
fun String.isMediaFile(): Boolean {
    for (ext in imageExtensions + videoExtensions) {
        if (lowercase().contains(ext)) {
            return true
        }
    }
    return false
}

fun String.getMimeType(): String? {
    for (ext in imageExtensions) {
        if (lowercase().contains(ext)) {
            // The subtype is the part after the last "/", reduced to its extension, for example
            // "a.jpg" gives "image/jpg".
            return "image/${split("/").last().substringAfterLast(".")}"
        }
    }
    // Reached only when no image extension matched, so a name that contains both kinds is typed as
    // an image.
    for (ext in videoExtensions) {
        if (lowercase().contains(ext)) {
            // The extension keeps its original case, so "clip.MP4" gives "video/MP4".
            return "video/${split("/").last().substringAfterLast(".")}"
        }
    }
    // The fallback uses the whole last path segment, extension included, as the subtype, so
    // "docs/report.pdf" gives "application/report.pdf".
    return "application/${split("/").last()}"
}
