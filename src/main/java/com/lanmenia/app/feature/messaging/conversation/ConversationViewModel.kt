package com.lanmenia.app.feature.messaging.conversation

import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.database.messaging.entity.Message
import com.lanmenia.app.feature.messaging.conversation.api.model.ConversationRespMember
import com.lanmenia.app.feature.messaging.conversation.attachement.MessageAttachmentService
import com.lanmenia.app.feature.messaging.conversation.attachement.MessageAttachmentServiceInterface
import com.lanmenia.app.feature.messaging.conversation.attachement.SendImageResponse
import com.lanmenia.app.feature.messaging.conversation.attachement.SendMessageAttachment
import com.lanmenia.app.feature.messaging.conversation.util.FileDownloadHelper
import com.lanmenia.app.feature.messaging.conversation.util.MessageItemBuilderHelper
import com.lanmenia.app.ui.chat.model.FileAttachment
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.messaging.messages.struct.GetArrayRe
import com.lanmenia.backend_api.generated.messaging.messages.struct.Item
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.ConversationUpdated
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.MessageDeleted
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.MessageNew
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.MessageStatusChanged
import com.lanmenia.backend_api.generated.messaging.conversations.struct.Item as ConversationItem
import com.lanmenia.backend_api.generated.messaging.conversations.struct.Receiver
import java.io.File
import kotlinx.coroutines.launch
import unnamed.AttachmentItem
import unnamed.ChatItem
import unnamed.Failure
import unnamed.MessageListeners
import unnamed.RequestBodyFactory
import unnamed.SingleEvent
import unnamed.getDirectoryPath

/**
 * One conversation: its messages (the latest page, older pages on demand) as chat items, the text
 * and images to send, and the files to download. A conversation started from the contacts screen
 * (no id yet, only members) is created on its first message.
 */
class ConversationViewModel(
    private val repository: ConversationRepository,
    loginManager: LoginManager,
    private var conversationId: Int?,
    private val workspaceId: Int?,
    title: String?,
    private val members: List<Parcelable>?,
) : ViewModel(), FileDownloadHelper.FileDownloadListener {

    data class ConversationModel(val type: String?, val with: String?, val workspaceId: Int?)

    class TitleState(private val title: String?) {
        fun title() = title
    }

    class MessagesState(private val messages: List<ChatItem>) {
        fun messages() = messages
    }

    sealed class Action {
        class DownloadFile(private val path: String, private val url: String, private val name: String, private val mime: String) : Action() {
            fun filePath() = path
            fun fileUrl() = url
            fun fileName() = name
            fun mimeType() = mime
        }

        object ShowDownloadRationale : Action()
    }

    sealed class ErrorEvent {
        class Failed(private val failure: Failure) : ErrorEvent() {
            fun failure() = failure
        }

        object EmptyMessage : ErrorEvent()
        object MessageTooLong : ErrorEvent()
        object NoAppToOpenFile : ErrorEvent()
        object FileOnCloud : ErrorEvent()
        object CloudFileUnavailable : ErrorEvent()
        object TooManyImages : ErrorEvent()
    }

    sealed class SocketEvent {
        class NewMessage(val data: MessageNew) : SocketEvent()
        class MessageRemoved(val data: MessageDeleted) : SocketEvent()
        class StatusChanged(val data: MessageStatusChanged) : SocketEvent()
        class ConversationChanged(val data: ConversationUpdated) : SocketEvent()
        object ChannelRemoved : SocketEvent()
    }

    private val itemBuilder = MessageItemBuilderHelper(loginManager)
    private val attachmentService: MessageAttachmentServiceInterface = MessageAttachmentService(App.instance.retrofit)
    private val sessionKey = loginManager.getKey()

    private val loading = MutableLiveData(false)
    private val titleState = MutableLiveData(TitleState(title))
    private val messagesState = MutableLiveData(MessagesState(emptyList()))
    private val actionEvents = MutableLiveData<SingleEvent<Action>>()
    private val errorEvents = MutableLiveData<SingleEvent<ErrorEvent>>()
    private val uploading = MutableLiveData(false)
    private val attachmentItems = MutableLiveData<List<AttachmentItem>>(emptyList())
    private val cameraRequestEvents = MutableLiveData<Boolean>()

    private var conversation = ConversationModel(null, null, workspaceId)
    private var messages = listOf<Item>()
    private var hasMore = false
    private var scrollState: Parcelable? = null
    private var pendingDownloadId: Long? = null

    fun isLoading(): LiveData<Boolean> = loading
    fun title(): LiveData<TitleState> = titleState
    fun messages(): LiveData<MessagesState> = messagesState
    fun actions(): LiveData<SingleEvent<Action>> = actionEvents
    fun errors(): LiveData<SingleEvent<ErrorEvent>> = errorEvents
    fun isUploading(): LiveData<Boolean> = uploading
    fun attachments(): LiveData<List<AttachmentItem>> = attachmentItems
    fun cameraRequests(): LiveData<Boolean> = cameraRequestEvents

    fun scrollState(): Parcelable? = scrollState

    fun saveScrollState(state: Parcelable?) {
        scrollState = state
    }

    /** Reloads the conversation and its latest page of messages, and marks them read. */
    fun refresh() {
        val id = conversationId ?: return
        loading.value = true
        viewModelScope.launch {
            (repository.getConversations(null, listOf(id.toString())) as? ApiResult.Success)?.let { result ->
                (result.data as List<*>).firstOrNull()?.let { onConversationLoaded(it as ConversationItem) }
            }
            when (val page = repository.getMessages(id, null, null, PAGE_SIZE)) {
                is ApiResult.Success -> {
                    val re = page.data as GetArrayRe
                    hasMore = re.hasPrev == true
                    showMessages(re.items)
                    repository.api.markRead(true, id)
                }
                is ApiResult.Error -> postFailure(page.exception)
            }
            loading.value = false
        }
    }

    /** Loads the page of messages before the oldest one shown. */
    fun loadMore() {
        val id = conversationId ?: return
        val oldest = messages.firstOrNull()?.id ?: return
        viewModelScope.launch {
            when (val page = repository.getMessages(id, oldest, "prev", PAGE_SIZE)) {
                is ApiResult.Success -> {
                    val re = page.data as GetArrayRe
                    hasMore = re.hasPrev == true
                    showMessages(re.items + messages)
                }
                is ApiResult.Error -> postFailure(page.exception)
            }
        }
    }

    /**
     * Checks the text, then sends it with the picked images; false when the text is refused, so
     * the input keeps it.
     */
    fun sendMessage(text: String): Boolean {
        val images = attachmentItems.value.orEmpty()
        when (Message.validateMessage(text, images.size)) {
            Message.ValidationResult.ERROR_EMPTY -> return false.also { errorEvents.value = SingleEvent(ErrorEvent.EmptyMessage) }
            Message.ValidationResult.ERROR_MAX_LENGTH -> return false.also { errorEvents.value = SingleEvent(ErrorEvent.MessageTooLong) }
            Message.ValidationResult.VALID -> {}
        }
        if (images.isEmpty()) {
            viewModelScope.launch { send(text, emptyList()) }
            return true
        }
        uploading.value = true
        val files = images.map { item -> RequestBodyFactory.createPart("files[]", item.attachment.uri!!, App.instance, File(item.attachment.path)) }
        attachmentService.sendImageAttachment(SendMessageAttachment.RequestValues(sessionKey, files),
            object : MessageAttachmentServiceInterface.onMessageServiceFinished {
                override fun onSuccess(data: SendImageResponse) {
                    uploading.value = false
                    viewModelScope.launch { send(text, data.data?.ids.orEmpty()) }
                }

                override fun onFailure(error: String?) {
                    uploading.value = false
                    postFailure(error)
                }
            })
        return true
    }

    /** Sends to the conversation, creating it first when it has no id yet. */
    private suspend fun send(text: String, uploadIds: List<Int>) {
        val id = conversationId ?: createConversation() ?: return
        when (val result = repository.sendMessage(id, text, uploadIds)) {
            is ApiResult.Success -> (result.data as Item).let { sent -> showMessages(messages.filter { it.id != sent.id } + sent) }
            is ApiResult.Error -> postFailure(result.exception)
        }
    }

    private suspend fun createConversation(): Int? {
        val receivers = members.orEmpty().map { (it as ConversationRespMember).let { m -> Receiver().apply { id = m.id; type = m.type } } }
        return when (val result = repository.createConversation(receivers, workspaceId, titleState.value?.title())) {
            is ApiResult.Success -> (result.data as List<*>).firstOrNull()?.let { it as ConversationItem }?.also { onConversationLoaded(it) }?.id
                ?.also { conversationId = it }
            is ApiResult.Error -> null.also { postFailure(result.exception) }
        }
    }

    fun onMessageSent() {
        attachmentItems.value = emptyList()
    }

    /** Adds a picked or taken image to the message being written; at most MAX_IMAGES. */
    fun addImage(file: File, uri: Uri) {
        val images = attachmentItems.value.orEmpty()
        if (images.size >= MAX_IMAGES) {
            errorEvents.value = SingleEvent(ErrorEvent.TooManyImages)
            return
        }
        attachmentItems.value = images + AttachmentItem(FileAttachment(file.name, file.name, file.path, file.length(), uri))
    }

    /** A tap on a picked image's remove button drops it. */
    fun onAttachmentClicked(id: String) {
        attachmentItems.value = attachmentItems.value.orEmpty().filter { it.attachment.id != id }
    }

    /**
     * What the message rows report: a tap on the load-more row loads earlier messages, a tap on a
     * file or an image downloads it (or opens the saved copy).
     */
    fun getItemListener() = object : MessageListeners.MessageItemListener {
        override fun retryListener() = object : MessageListeners.RetryListener {
            override fun onRetry() = loadMore()
        }

        override fun coordinateClickListener() = object : MessageListeners.CoordinateClickListener {
            override fun onItemClick(item: ChatItem) {
                when (item) {
                    is ChatItem.UserFile -> download(item.name, item.fileUrl, item.mime)
                    is ChatItem.MemberFile -> download(item.name, item.fileUrl, item.mime)
                    is ChatItem.UserImage -> download(item.name, item.fileUrl, item.mime)
                    is ChatItem.MemberImage -> download(item.name, item.fileUrl, item.mime)
                    else -> {}
                }
            }
        }
    }

    private fun download(name: String, url: String, mime: String) {
        val path = mime.getDirectoryPath(App.instance) + "/" + name
        actionEvents.value = SingleEvent(Action.DownloadFile(path, url, name, mime))
    }

    fun onSocketEvent(event: SocketEvent) {
        when (event) {
            is SocketEvent.NewMessage -> if (event.data.conversationId == conversationId) refresh()
            is SocketEvent.MessageRemoved -> if (event.data.conversationId == conversationId) refresh()
            is SocketEvent.StatusChanged -> if (event.data.conversationId == conversationId) refresh()
            is SocketEvent.ConversationChanged -> if (event.data.conversationId == conversationId) refresh()
            SocketEvent.ChannelRemoved -> refresh()
        }
    }

    /**
     * A push for this open conversation is not shown as a notification (abort); the conversation
     * reloads instead.
     */
    fun onNotificationCreated(conversationId: Int, abort: () -> Unit) {
        if (conversationId != this.conversationId) return
        abort()
        refresh()
    }

    private fun onConversationLoaded(item: ConversationItem) {
        conversation = ConversationModel(item.type, item.conversationWith?.let { if (it.carId != null) "car" else "driver" }, item.channel_id ?: workspaceId)
        titleState.value = TitleState(item.title)
    }

    private fun showMessages(list: List<Item>) {
        messages = list
        messagesState.value = MessagesState(itemBuilder.buildSortedMessageItems(list, hasMore, conversation))
    }

    private fun postFailure(message: String?) {
        errorEvents.value = SingleEvent(ErrorEvent.Failed(Failure.ServerError(message?.ifEmpty { null })))
    }

    override fun onNoAppForMimeType() {
        errorEvents.value = SingleEvent(ErrorEvent.NoAppToOpenFile)
    }

    override fun onNoAppToOpenFile() {
        errorEvents.value = SingleEvent(ErrorEvent.NoAppToOpenFile)
    }

    override fun onDownloadStarted(fileName: String, downloadId: Long) {
        pendingDownloadId = downloadId
    }

    override fun getPendingDownloadId(): Long? = pendingDownloadId

    override fun onFileAlreadySaved() {}

    override fun onShowPermissionRationale() {
        actionEvents.value = SingleEvent(Action.ShowDownloadRationale)
    }

    override fun onDownloadCompleted(fileName: String) {}

    companion object {
        private const val PAGE_SIZE = 20
        private const val MAX_IMAGES = 5
    }
}
