/*
 * Runs image picking for an Activity from the gallery or the camera, passing through runtime
 * permissions and activity results. openGalleryIntent and openCameraIntent check permissions
 * first. If any permission is missing, the request goes out and the host must pass the outcome to
 * onRequestPermissionsResult, which tries the open again. The host must also forward
 * onActivityResult, which turns picker or camera results into listener callbacks. The listener has
 * to be set before these results arrive, and openCameraIntent stores cameraUri for use when the
 * capture result comes back.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import com.livegps.R

import java.io.File

class ImagePicker(mContext: Activity) {
    companion object {
        /**
         * Codes passed to requestPermissions; onRequestPermissionsResult branches on them.
         */
        private const val PERMISSION_REQUEST_CAMERA = 102
        private const val PERMISSION_REQUEST_STORAGE = 103
        /**
         * Codes passed to startActivityForResult; onActivityResult branches on them.
         */
        private const val REQUEST_PICK_MULTIPLE_IMAGES = 1002
        private const val REQUEST_CAMERA = 1001
        private const val READ_EXTERNAL_STORAGE_PERMISSION_ID = 104
        /**
         * Upper limit for one gallery selection. A pick of six images is rejected as a whole and
         * is not trimmed to five.
         */
        private const val IMAGE_SELECTION_MAX_COUNT = 5
    }

    private val activity: Activity = mContext

    /**
     * Holds the file copied from the most recent gallery image, and it is overwritten for each
     * image of a multi-select.
     */
    private var imageFile: File? = null
    /**
     * Set by openCameraIntent before the capture starts, and read when the REQUEST_CAMERA result
     * arrives.
     */
    private var cameraUri: Uri? = null
    private var imageActionListener: ImageActionListener? = null

    fun setImageActionListener(imageActionListener: ImageActionListener) {
        this.imageActionListener = imageActionListener
    }

    /**
     * Returns true only when every listed permission is already granted. Otherwise it starts the
     * system request and returns false, and the flow resumes in onRequestPermissionsResult.
     */
    private fun requestPermissionsIfNeeded(permissions: MutableList<String?>, request: Int): Boolean {
        if (!hasPermissions(permissions)) {
            activity.requestPermissions(permissions.toTypedArray(), request)
            return false
        }
        return true
    }

    /**
     * Null entries are dropped before the check.
     */
    fun hasPermissions(permissions: MutableList<String?>): Boolean =
        PermissionChecker.areAllPermissionsGranted(permissions.filterNotNull(), activity)

    /**
     * From API 33 image access uses READ_MEDIA_IMAGES, and older versions ask for
     * WRITE_EXTERNAL_STORAGE.
     */
    private fun requestStoragePermission(): Boolean = requestPermissionsIfNeeded(
        mutableListOf(
            if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE
        ), PERMISSION_REQUEST_STORAGE
    )

    /**
     * Same as requestStoragePermission, except that below API 33 it asks for
     * READ_EXTERNAL_STORAGE. Both report under PERMISSION_REQUEST_STORAGE.
     */
    private fun requestGalleryPermission(): Boolean = requestPermissionsIfNeeded(
        mutableListOf(
            if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        ), PERMISSION_REQUEST_STORAGE
    )

    /**
     * A result that is not RESULT_OK, or that carries neither of the two request codes, is
     * ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_PICK_MULTIPLE_IMAGES && resultCode == Activity.RESULT_OK) {
            val imageUris: MutableList<Uri> = ArrayList()
            // Check if it's a single image or multiple images
            val clipData = data?.clipData
            if (clipData != null) {
                // Multiple images selected
                for (i in 0 until clipData.itemCount) {
                    val imageUri = clipData.getItemAt(i).uri
                    imageUris.add(imageUri)
                }
            } else if (data != null) {
                val imageUri = data.data
                if (imageUri != null) {
                    imageUris.add(imageUri) // Single image selected
                }
            }

            // Reject selections of more than IMAGE_SELECTION_MAX_COUNT images
            if (imageUris.size > IMAGE_SELECTION_MAX_COUNT) {
                // For example, with 7 URIs the message is formatted with 5, and nothing is copied
                // or reported.
                imageActionListener!!.showError(
                    StringResources.getString("maximum_images_error").format(IMAGE_SELECTION_MAX_COUNT)
                )
                return
            }
            // Each URI is copied and reported on its own, so picking three images gives three
            // onImageSelected calls.
            for (uri in imageUris) {
                imageFile = ImageFileUtils.copyToFile(activity, uri)
                imageActionListener!!.onImageSelected(uri, imageFile)
            }
        } else if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            // Reads the cameraUri that openCameraIntent set on this same instance and passed as
            // EXTRA_OUTPUT, which is where the capture was written.
            val file = ImageFileUtils.fileFromUri(cameraUri!!)
            imageActionListener!!.onCameraImage(cameraUri, file)
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        // Throws before any branch runs if no listener is set, because every denial path reports
        // through it.
        checkListenerSet()
        when (requestCode) {
            // The camera request covers both image access and CAMERA, so a denial of either one
            // shows the camera error.
            PERMISSION_REQUEST_CAMERA -> if (allGranted(grantResults)) {
                openCameraIntent()
            } else {
                imageActionListener!!.showError(
                    StringResources.getString(R.string.error_camera_no_permission)
                )
            }

            PERMISSION_REQUEST_STORAGE -> if (allGranted(grantResults)) {
                // Below API 33 the gallery also needs READ_EXTERNAL_STORAGE, so it is requested
                // here under the same code. The picker opens only once that is held and
                // openGalleryIntent's own check also passes.
                if (requestGalleryPermission()) openGalleryIntent()
            } else {
                imageActionListener!!.showError(
                    StringResources.getString(R.string.error_image_add_no_permission)
                )
            }

            READ_EXTERNAL_STORAGE_PERMISSION_ID -> {
                if (allGranted(grantResults)) {
                    openGalleryIntent()
                } else {
                    imageActionListener!!.showError(
                        StringResources.getString(R.string.error_image_add_no_permission)
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * An empty array returns true.
     */
    private fun allGranted(grantResults: IntArray): Boolean {
        for (i in grantResults) if (i != PackageManager.PERMISSION_GRANTED) return false
        return true
    }

    private fun checkListenerSet() {
        if (imageActionListener == null) {
            throw RuntimeException("ImageSelectionListener must be set before calling openGalleryIntent(), openCameraIntent().")
        }
    }

    /**
     * Opens a picker for multiple images from the device once storage permission is granted.
     */
    fun openGalleryIntent() {
        // Nothing opens while the permission is missing. In that case the permission result comes
        // back through onRequestPermissionsResult, which calls this method again.
        if (requestStoragePermission()) {
            val pickImagesIntent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            pickImagesIntent.type = "image/*"
            // EXTRA_ALLOW_MULTIPLE lets the picker return several images as ClipData, which
            // onActivityResult unpacks.
            pickImagesIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            activity.startActivityForResult(pickImagesIntent, REQUEST_PICK_MULTIPLE_IMAGES)
        }
    }

    fun openCameraIntent() {
        // Unlike openGalleryIntent, this method checks for the listener before anything else.
        checkListenerSet()
        if (requestCameraPermission()) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // A new URI is created for each capture and kept in cameraUri so that the result
            // handler can find the file.
            cameraUri = ImageFileUtils.createImageUri(activity)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            activity.startActivityForResult(intent, REQUEST_CAMERA)
        }
    }

    private fun requestCameraPermission(): Boolean = requestPermissionsIfNeeded(
        mutableListOf(
            if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ), PERMISSION_REQUEST_CAMERA
    )

    /**
     * Receives one onImageSelected per gallery image and one onCameraImage per capture. showError
     * is called for permission denials and for selections that are too large.
     */
    interface ImageActionListener {
        fun onImageSelected(selectedUri: Uri?, imageFile: File?)
        fun onCameraImage(selectedUri: Uri?, imageFile: File?)
        fun showError(error: String?)
    }
}
