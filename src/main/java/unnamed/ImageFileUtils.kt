/*
 * Creates and resolves temporary image files in the app's cache directory, either empty ones for a
 * capture or filled copies of a picked image.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.lanmenia.app.app.App
import java.io.File

/**
 * The image files ImagePicker hands on: new files in the app's cache, offered to the camera app
 * through the app's FileProvider (its "cache" path), and copies of the images picked in the gallery.
 */
object ImageFileUtils {

    /**
     * createTempFile makes an empty file with a unique name that starts with image_ and ends with
     * .jpg. The authority must match a provider declared as the package name plus ".provider".
     */
    fun createImageUri(context: Context): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".provider", File.createTempFile("image_", ".jpg", context.cacheDir))

    /** The cache file behind a uri of createImageUri. */
    fun fileFromUri(uri: Uri): File = File(App.instance.cacheDir, uri.lastPathSegment!!)

    /** Null when the picked image cannot be read. */
    fun copyToFile(context: Context, uri: Uri): File? {
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val file = File.createTempFile("image_", ".jpg", context.cacheDir)
        // use closes both streams even when the copy throws, and the exception still reaches the
        // caller.
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }
}
