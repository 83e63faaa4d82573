/*
 * Lists what the chat screen calls on its presenter. This covers lifecycle hooks, the listeners
 * and text watcher the screen installs, the composer's send and action buttons, undo and dismissal
 * of the removal snackbar, and the results of activities and permission requests handed back to
 * it.
 */
package unnamed

import android.content.Intent
import android.text.TextWatcher

/** What the car chat screen asks of its presenter. */
interface ChatPresenterContract {
    fun start()
    fun pause()
    fun resume()
    fun getItemClickListener(): OnItemClickListener
    fun getAttachmentClickListener(): OnItemClickListener
    fun getLoadMoreListener(): LoadMoreListener
    fun getTextWatcher(): TextWatcher
    fun getBackPressedHandler(): BackPressedHandler
    fun sendText(text: String)
    fun onFirstAction()
    fun onHistory()
    fun onLocation()
    fun onThirdAction()
    fun onUndo()
    fun onSnackbarDismissed()
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onPermissionsResult(requestCode: Int, grantResults: IntArray)
}
