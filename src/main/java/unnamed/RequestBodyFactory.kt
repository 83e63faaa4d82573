/*
 * createPart sends the file's bytes under partName, with file.name as the filename.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/** Multipart parts of uploads: the file's bytes under the type its content Uri reports, else its extension's. */
object RequestBodyFactory {
    fun createPart(partName: String, fileUri: Uri, context: Context, file: File): MultipartBody.Part {
        // Tries the ContentResolver's type for fileUri, then the type for the extension, then
        // application/octet-stream. A .png whose Uri reports no type becomes image/png.
        val type = context.contentResolver.getType(fileUri) ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "application/octet-stream"
        // toMediaTypeOrNull gives null for a type it cannot parse.
        return MultipartBody.Part.createFormData(partName, file.name, file.asRequestBody(type.toMediaTypeOrNull()))
    }
}
