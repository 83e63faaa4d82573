/*
 * Lets the view model act without holding Android screen objects: it calls these to show dialogs,
 * report save, delete and validation outcomes, reload or close, and to borrow the screen for
 * fragments, permissions, activity results and upload parts.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import okhttp3.MultipartBody
import java.io.File

/** The maintenance add/edit screen as its MaintenanceAddViewModel drives it. */
interface MaintenanceAddView {
    fun showCompletionDialog()
    fun closeScreen()
    fun provideFragmentManager(): FragmentManager
    fun onReloadRequested()
    fun onItemSaved()
    fun onValidationError()
    fun onItemRemoved()
    fun confirmDelete()
    fun confirmMarkUndone()
    fun buildUploadPart(partName: String, fileUri: Uri, file: File): MultipartBody.Part
    fun reloadData()
    fun startActivityForResult(intent: Intent, requestCode: Int)
    fun requestPermissions(permissions: Array<String>, requestCode: Int)
}
