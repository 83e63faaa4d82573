package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.livegps.R
import java.io.File
import java.io.FileOutputStream

/**
 * Takes a photo with the camera app or picks an image from the gallery for a message; the image is
 * saved to a file in the cache and handed to the listener. The camera needs its permission first
 * (request code 102); the results come back through the activity's callbacks.
 */
class ImageTakeHelper(private val activity: Activity) {

    interface ImageTakeListener {
        fun onImageError(error: String)
        fun onImagePicked(uri: Uri?, imageFile: File?)
        fun onImageCaptured(uri: Uri?, imageFile: File?)
    }

    private var listener: ImageTakeListener? = null

    fun setListener(listener: ImageTakeListener) {
        this.listener = listener
    }

    fun takePhoto() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
            return
        }
        start(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE)
    }

    fun pickFromGallery() {
        start(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK)
    }

    private fun start(intent: Intent, requestCode: Int) {
        if (intent.resolveActivity(activity.packageManager) == null) {
            listener?.onImageError(StringResources2.getString(R.string.error_file_no_app_to_open))
            return
        }
        activity.startActivityForResult(intent, requestCode)
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) takePhoto()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK || data == null) return
        val file = File(activity.cacheDir, "image_${System.currentTimeMillis()}.jpg")
        when (requestCode) {
            REQUEST_CAPTURE -> {
                val bitmap = data.extras?.get("data") as? Bitmap ?: return
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                listener?.onImageCaptured(Uri.fromFile(file), file)
            }
            REQUEST_PICK -> {
                val uri = data.data ?: return
                activity.contentResolver.openInputStream(uri)?.use { input -> FileOutputStream(file).use { input.copyTo(it) } }
                listener?.onImagePicked(uri, file)
            }
        }
    }

    companion object {
        private const val REQUEST_CAMERA_PERMISSION = 102
        private const val REQUEST_CAPTURE = 105
        private const val REQUEST_PICK = 106
    }
}
