/*
 * Declares everything the chat presenter needs from its screen. That includes showing rows, the
 * attachment panel with its errors, opening and downloading files, and content and file Uri
 * lookups. It also includes building upload parts, registering broadcast receivers, and
 * permissions and activity results. The presenter is handed over through setPresenter, and the
 * screen exposes its host activity, its drawables and whether it is still active.
 */
package unnamed

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.lanmenia.app.ui.chat.model.FileAttachment
import java.io.File
import okhttp3.MultipartBody

/** The car chat screen as its presenter sees it. */
interface ChatView {
    fun setPresenter(presenter: ChatPresenterContract)
    /**
     * showMessages takes a full row list and addMessages further rows. Both pass the
     * disableStartLess flag along with them.
     */
    fun showMessages(chatItems: ArrayList<BaseListItem>, disableStartLess: Boolean)
    fun addMessages(chatItems: ArrayList<BaseListItem>, disableStartLess: Boolean)
    /**
     * Nullable, so callers must handle a name with no path found, including a null name.
     */
    fun findFilePath(name: String?): String?
    fun markRead(messages: LongArray)
    fun queryContent(imagePath: Uri?, filePathColumn: Array<String>, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor?
    fun getDownloadManager(): DownloadManager?
    fun hideFabs()
    fun areAttachmentsVisible(): Boolean
    fun resolveActivity(intent: Intent): ComponentName?
    fun finishActivity()
    fun hasAttachments(): Boolean
    fun onChatClosed()
    /**
     * isLocation tells the snackbar whether the removed item was a location rather than a file
     * called name.
     */
    fun showFileRemovedSnackbar(name: String, isLocation: Boolean)
    fun openFile(i: Intent)
    fun getUriForFile(file: File): Uri
    /**
     * Returns a Long identifying the queued download of url under name.
     */
    fun enqueueDownload(url: String, name: String): Long
    fun getFilePath(uri: Uri): String
    fun setSendButtonVisible(show: Boolean)
    /**
     * Nullable, so callers must handle the case where no part could be built for the file.
     */
    fun createPart(partName: String, fileUri: Uri, file: File): MultipartBody.Part?
    fun hasPermissions(perms: MutableList<String>): Boolean
    fun setAttachmentsVisible(visible: Boolean)
    fun showUnsupportedExtensionError()
    fun showTooManyFilesError()
    fun showCloudFileError()
    fun onAttachmentAdded(attachment: FileAttachment)
    fun removeAttachment(tag: String)
    fun registerReceiver(receiver: BroadcastReceiver, intentFilter: IntentFilter)
    fun unregisterReceiver(receiver: BroadcastReceiver)
    fun getHostActivity(): FragmentActivity?
    fun showToast(stringRes: Int)
    fun getFilesDirectory(): File?
    fun hideProgress()
    /**
     * Lets the presenter check the screen's state before calling back into it.
     */
    fun isActive(): Boolean
    fun getDrawable(drawableRes: Int): Drawable?

    // Fragment's own
    fun startActivityForResult(intent: Intent, requestCode: Int)
    /**
     * requestCode is what identifies this request when its result later reaches
     * onPermissionsResult.
     */
    fun requestPermissions(permissions: Array<String>, requestCode: Int)
}
