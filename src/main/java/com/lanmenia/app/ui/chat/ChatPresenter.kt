/*
 * Drives a ChatView through ChatPresenterContract. start loads the newest page and the load-more
 * listener asks for the page before oldestId. Every request goes through execute, which drops
 * results and errors once the view is inactive. Attachments collect in a local list from the
 * pickers, the camera and the location button. The text watcher and every add or remove recompute
 * whether the attachment bar and send button show. sendText turns places into text lines and the
 * other attachments into multipart parts, clears the pending state and appends the server's
 * message on success.
 */
package com.lanmenia.app.ui.chat

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import com.livegps.R
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.base.usecase.UseCaseHandler
import com.lanmenia.app.ui.chat.model.ChatMessage
import com.lanmenia.app.ui.chat.model.FileAttachment
import com.lanmenia.app.ui.chat.model.GetMessagesResponse
import com.lanmenia.app.ui.chat.model.MessageResponse
import com.lanmenia.app.utils.ActivityHelper
import java.io.File
import unnamed.ApiCallHandler
import unnamed.ApiErrorHandler
import unnamed.BackPressedHandler
import unnamed.BaseListItem
import unnamed.ChatPresenterContract
import unnamed.ChatView
import unnamed.GetMessagesUseCase
import unnamed.LoadMoreListener
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import unnamed.OnItemClickListener
import unnamed.SendMessageUseCase
import unnamed.TextMessageItem
import unnamed.UseCase

/**
 * The car chat: pages of messages (older ones as the list is scrolled to its top), sending a text
 * with the files, photos and places attached to it, and removing an attachment with undo.
 */
class ChatPresenter(
    private val view: ChatView,
    private val executor: UseCaseHandler,
    private val sendMessageUseCase: SendMessageUseCase,
    private val broadcaster: LocalBroadcastManager,
    private val getMessagesUseCase: GetMessagesUseCase,
    private val activityHelper: ActivityHelper,
    private val chatId: Int,
    private val userId: String,
    private val driverId: Long,
    private val loginManager: LoginManager,
    private val errorHandler: ApiErrorHandler,
) : ChatPresenterContract {

    /**
     * Pending attachments in the order added; cleared only by sendText.
     */
    private val attachments = mutableListOf<FileAttachment>()
    /** The attachment whose removal can still be undone from the snackbar. */
    private var removed: FileAttachment? = null
    /**
     * Id taken from the first message of each loaded page; null until a page arrives.
     */
    private var oldestId: Long? = null
    /**
     * Last text seen by the watcher, used only to decide whether send is shown.
     */
    private var text = ""
    /**
     * The file the camera app was told to write to, kept until its result arrives.
     */
    private var photoFile: File? = null

    init {
        // Registers itself with the view as soon as it is built.
        view.setPresenter(this)
    }

    override fun start() {
        view.setSendButtonVisible(false)
        // A null id asks for the newest page.
        loadMessages(null)
    }

    override fun pause() {}

    override fun resume() {}

    /** First the newest page, then each page before the oldest message shown. */
    private fun loadMessages(beforeId: Long?) {
        val params = GetMessagesUseCase.Params(loginManager.getKey(), chatId, driverId, beforeId)
        execute(getMessagesUseCase, params) { value ->
            val messages = (value as GetMessagesResponse).messages
            // The first message of a page is taken as the oldest, so pages are expected oldest
            // first; an empty page leaves oldestId unchanged.
            messages.firstOrNull()?.let { oldestId = it.id }
            // The second argument tells the view whether the page came back empty.
            view.showMessages(toItems(messages), messages.isEmpty())
        }
    }

    private fun execute(useCase: UseCase, params: UseCase.RequestValues, onSuccess: (Any?) -> Unit) {
        executor.execute(useCase, params, object : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {
            override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
                // Results arriving after the view went inactive are ignored, and so are errors, so
                // no callback touches a closed screen.
                if (view.isActive()) onSuccess(response.value)
            }

            override fun onError(e: Throwable?) {
                if (view.isActive()) errorHandler.handleError(e)
            }
        })
    }

    /** Messages whose sender is the logged-in user are shown on the right; each file sent with one as a row of its name. */
    private fun toItems(messages: List<ChatMessage>): ArrayList<BaseListItem> =
        messages.flatMapTo(ArrayList()) { m ->
            val text = if (m.text.isNullOrEmpty() && m.files.isNotEmpty()) emptyList()
            else listOf(TextMessageItem(m.id.toString(), m.text ?: "", m.senderName ?: "", m.senderId == userId))
            // A message with files but no text gets no text row, and each file gets its own row
            // with id "<messageId>_<url>"; e.g. message 7 with text and one file gives rows "7"
            // and "7_" followed by the file's url.
            text + m.files.map { TextMessageItem("${m.id}_${it.url}", it.name ?: "", m.senderName ?: "", m.senderId == userId) }
        }

    override fun getItemClickListener() = OnItemClickListener { }

    /**
     * Removes by id, and an unknown id does nothing; only the last removed attachment is kept for
     * undo, so a second removal replaces the first.
     */
    override fun getAttachmentClickListener() = OnItemClickListener { id ->
        attachments.find { it.id == id }?.let { attachment ->
            attachments.remove(attachment)
            removed = attachment
            view.removeAttachment(id)
            view.showFileRemovedSnackbar(attachment.name, attachment.isPlace)
            updateAttachmentsState()
        }
    }

    override fun getLoadMoreListener() = object : LoadMoreListener {
        override fun onLoadMore() {
            // Asks for the messages before the oldest loaded id.
            loadMessages(oldestId)
        }
    }

    override fun getTextWatcher() = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Null text counts as empty.
            text = s?.toString() ?: ""
            updateAttachmentsState()
        }
    }

    override fun getBackPressedHandler() = object : BackPressedHandler {
        override fun handleBackPressed(): Boolean {
            // While the attachment options are visible, back hides them and is consumed; otherwise
            // it returns false for the screen to handle.
            if (!view.areAttachmentsVisible()) return false
            view.hideFabs()
            return true
        }
    }

    private fun updateAttachmentsState() {
        view.setAttachmentsVisible(attachments.isNotEmpty())
        // Send shows when there is non-blank text or any attachment; e.g. " " with no attachments
        // hides it.
        view.setSendButtonVisible(text.isNotBlank() || attachments.isNotEmpty())
    }

    /** Places go into the text as their coordinates; files and photos as parts. */
    override fun sendText(text: String) {
        // Places become extra lines after the typed text, with blank parts dropped; e.g. "hi" plus
        // the place "54.1, 25.3" gives "hi\n54.1, 25.3".
        val places = attachments.filter { it.isPlace }
        val fullText = (listOf(text) + places.map { it.name }).filter { it.isNotBlank() }.joinToString("\n")
        // Only non-place attachments with a uri become parts named files[]; a null part from the
        // view is dropped.
        val files = attachments.filter { !it.isPlace && it.uri != null }
            .mapNotNull { view.createPart("files[]", it.uri!!, File(it.path)) }
        // With nothing to send it returns before anything is cleared.
        if (fullText.isBlank() && files.isEmpty()) return
        // The pending state is cleared when the request goes out, not when it succeeds.
        attachments.forEach { view.removeAttachment(it.id) }
        attachments.clear()
        // Resets the tracked text, so the send button hides until new input.
        this.text = ""
        updateAttachmentsState()
        val params = SendMessageUseCase.Params(loginManager.getKey(), chatId, driverId, fullText, files)
        // On success the server's copy of the message is appended; a response without a message
        // adds nothing.
        execute(sendMessageUseCase, params) { value ->
            (value as MessageResponse).message?.let { view.addMessages(toItems(listOf(it)), false) }
        }
    }

    /** Attach button: a file of any type. */
    override fun onFirstAction() {
        view.hideFabs()
        // Any MIME type is allowed here; the gallery button below limits the picker to images.
        pick(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"))
    }

    /** Gallery button: a picture taken before. */
    override fun onHistory() {
        view.hideFabs()
        pick(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
    }

    private fun pick(intent: Intent) {
        // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // When no app can handle the intent, an error toast shows instead.
        if (view.resolveActivity(intent) != null) view.startActivityForResult(intent, REQUEST_FILE)
        else view.showToast(R.string.error_file_open)
    }

    /** Location button: the device's last known position, attached as a place. */
    @SuppressLint("MissingPermission")
    override fun onLocation() {
        view.hideFabs()
        // Without the permission it asks for it and returns; onPermissionsResult calls this again
        // once it is granted.
        if (!view.hasPermissions(mutableListOf(Manifest.permission.ACCESS_FINE_LOCATION))) {
            view.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_LOCATION)
            return
        }
        val manager = activityHelper.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Takes the newest fix among the enabled providers; if none is known, nothing is attached.
        val location = manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.time } ?: return
        // Gives text such as "54.6872, 25.2797", used as both id and name and later put into the
        // message text.
        val name = "${location.latitude}, ${location.longitude}"
        // Marked as a place with no uri or path, so sendText never makes a part from it.
        addAttachment(FileAttachment(name, name, "", 0, null, true, view.getDrawable(R.drawable.ic_location_round)))
    }

    /** Camera button: a photo taken now, saved in the app's files. */
    override fun onThirdAction() {
        view.hideFabs()
        if (!view.hasPermissions(mutableListOf(Manifest.permission.CAMERA))) {
            view.requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
            return
        }
        // The current millis in the name give each photo its own file.
        val file = File(view.getFilesDirectory(), "photo_${System.currentTimeMillis()}.jpg")
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, view.getUriForFile(file))
        // If no camera app exists it returns before photoFile is set.
        if (view.resolveActivity(intent) == null) return
        photoFile = file
        view.startActivityForResult(intent, REQUEST_CAMERA)
    }

    override fun onUndo() {
        // Adds the removed attachment back at the end of the list, then forgets it, so undo works
        // once.
        removed?.let { addAttachment(it) }
        removed = null
    }

    override fun onSnackbarDismissed() {
        removed = null
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results are ignored for every request.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_FILE -> data?.data?.let { addFile(it, view.getFilePath(it)) }
            // The photo's uri is built again from the remembered file.
            REQUEST_CAMERA -> photoFile?.let { addFile(view.getUriForFile(it), it.path) }
        }
    }

    override fun onPermissionsResult(requestCode: Int, grantResults: IntArray) {
        // Any denied permission, or an empty result from an interrupted request, does nothing.
        if (grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }) return
        when (requestCode) {
            REQUEST_CAMERA -> onThirdAction()
            REQUEST_LOCATION -> onLocation()
        }
    }

    /** A file must be on the device (not only in a cloud). */
    private fun addFile(uri: Uri, path: String) {
        // An empty path shows the cloud-file error instead of attaching; a path that doesn't exist
        // would give a length of 0.
        val file = File(path)
        when {
            path.isEmpty() -> view.showCloudFileError()
            else -> addAttachment(FileAttachment(uri.toString(), file.name, path, file.length(), uri))
        }
    }

    /**
     * Every add path ends here, so the list, the view and the button state stay in step.
     */
    private fun addAttachment(attachment: FileAttachment) {
        attachments.add(attachment)
        view.onAttachmentAdded(attachment)
        updateAttachmentsState()
    }

    companion object {
        /**
         * Request codes shared by activity results and permission results; REQUEST_CAMERA serves
         * both.
         */
        private const val REQUEST_FILE = 301
        private const val REQUEST_CAMERA = 302
        private const val REQUEST_LOCATION = 303
    }
}
