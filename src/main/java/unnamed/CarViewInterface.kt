/*
 * Declares what the car tab's view model needs from its screen. It covers opening the event map at
 * a car location, resolving and starting intents, and checking and requesting permissions. It also
 * covers querying an image through a content cursor, building a multipart part from a file,
 * toasts, and the files directory with a content Uri for a file in it.
 */
package unnamed

import android.content.ComponentName
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import com.lanmenia.app.ui.maintenance.maintenance_detail.fragments.car.domain.viewmodel.CarViewModel
import okhttp3.MultipartBody
import java.io.File

/** The car tab of a vehicle's maintenance detail, as its CarViewModel drives it. */
interface CarViewInterface {
    fun openEventMap(carLocation: CarViewModel.CarLocationData)
    fun resolveActivity(intent: Intent): ComponentName?
    fun hasPermissions(perms: List<String>): Boolean
    fun requestPermissions(permissions: Array<String>, requestCode: Int)
    fun startActivityForResult(intent: Intent, requestCode: Int)
    fun queryImage(selectedImage: Uri?, filePathColumn: Array<String>, selection: String?, selectionArgs: Array<String>?, order: String?): Cursor?
    fun createFilePart(partName: String, fileUri: Uri, file: File): MultipartBody.Part?
    fun showToast(messageRes: Int)
    fun getFilesDirectory(): File?
    fun getUriForFile2(file: File): Uri
}
