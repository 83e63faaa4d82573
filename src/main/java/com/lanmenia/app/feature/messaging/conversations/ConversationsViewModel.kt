/*
 * Keeps one screen's conversation list as LiveData. Every trigger runs loadConversations: a search
 * change, a manual refresh, a return to the foreground, regained connectivity or one of six
 * messaging socket events. loadConversations sets loading and asks ChannelSearchUseCase for the
 * workspace's conversations with the current query. In its callback it either replaces the whole
 * list with mapped ConversationItems or posts a failure. The adapter listener reads the current
 * list by row position, and long taps do nothing until a listener is passed to
 * setOnOptionsClickListener.
 */
package com.lanmenia.app.feature.messaging.conversations

import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.feature.messaging.conversation.ConversationActivity
import com.lanmenia.app.notifications.MessagingNotifHandler
import com.lanmenia.app.socket.SocketEventHandler
import com.lanmenia.app.socket.api.socket.event.messaging.struct.ConversationArchived
import com.lanmenia.app.socket.api.socket.event.messaging.struct.ConversationCreated
import com.lanmenia.app.socket.api.socket.event.messaging.struct.ConversationUpdated
import com.lanmenia.app.socket.api.socket.event.messaging.struct.MessageDeleted
import com.lanmenia.app.socket.api.socket.event.messaging.struct.MessageNew
import com.lanmenia.app.socket.api.socket.event.messaging.struct.MessageStatusChanged
import com.lanmenia.app.utils.AppLifecycleObserver
import com.lanmenia.app.utils.ConnectivityHelper
import com.lanmenia.app.utils.DateUtil
import com.lanmenia.backend_api.generated.messaging.conversations.struct.Item
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import unnamed.ChannelSearchUseCase
import unnamed.ConversationItem
import unnamed.ConversationsAdapter
import unnamed.MessageError
import unnamed.Resource

/**
 * The conversations of one workspace (all of the user's when workspaceId is null), filtered by the
 * search query; reloaded on foreground, on reconnect and on messaging socket events.
 */
class ConversationsViewModel(
    userManagementRepository: LoginManager,
    lifecycleObserver: AppLifecycleObserver,
    connectivityHelper: ConnectivityHelper,
    socketEventHandler: SocketEventHandler,
    private val getConversations: ChannelSearchUseCase,
    messagingNotifManager: MessagingNotifHandler,
    private val workspaceId: Int?,
) : ViewModel() {

    /**
     * True from the start of each load until its callback returns, on success and on failure
     * alike; with overlapping loads the first callback to return already sets it false.
     */
    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingData

    /**
     * Replaced as a whole by each successful load and never changed in place here; a failed load
     * leaves the previous list as it was.
     */
    private val conversationsData = MutableLiveData<MutableList<ConversationItem>>()
    val conversations: LiveData<MutableList<ConversationItem>> = conversationsData

    /**
     * Set only by failed loads; an empty server message becomes a null message inside
     * OtherMessageError.
     */
    private val failureData = MutableLiveData<Resource<MessageError>>()
    val failure: LiveData<Resource<MessageError>> = failureData

    /**
     * Held for the screen to restore the list's scroll position; this class only stores it.
     */
    var listState: Parcelable? = null

    /**
     * Last query passed in, null until the first change; a blank query is sent as no filter.
     */
    private var query: String? = null
    private var onOptionsClick: ((Int, Boolean) -> Unit)? = null

    init {
        // drop(1) skips the first value the flow emits to this collector, so only a later change
        // to the foreground reloads; a null model or a background state is ignored.
        viewModelScope.launch {
            lifecycleObserver.modelFlow.drop(1).collect { if (it?.isAppInForeground == true) loadConversations() }
        }
        // Same pattern for the network: only a later change to connected reloads, catching up on
        // socket events missed while offline.
        viewModelScope.launch {
            connectivityHelper.connectivityFlow.drop(1).collect { if (it?.isConnected == true) loadConversations() }
        }
        // New, deleted and changed messages, conversations created, updated or archived
        socketEventHandler.subscribeToEvents(viewModelScope, listOf(MessageNew.TYPE, MessageDeleted.TYPE, MessageStatusChanged.TYPE, ConversationCreated.TYPE, ConversationUpdated.TYPE, ConversationArchived.TYPE)) { loadConversations() }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnOptionsClickListener(listener: (conversationId: Int, isFavorite: Boolean) -> Unit) {
        onOptionsClick = listener
    }

    /**
     * An equal string returns early, so repeated text callbacks don't refetch; the first call with
     * an empty string still loads, because query starts as null.
     */
    fun onSearchQueryChanged(query: String) {
        if (this.query == query) return
        this.query = query
        loadConversations()
    }

    fun refreshConversations() = loadConversations()

    /**
     * Nothing here cancels an earlier request; each callback applies its own result when it
     * arrives.
     */
    fun loadConversations() {
        loadingData.value = true
        // ifBlank turns a query such as "  " into null, so a whitespace-only search loads the
        // unfiltered list.
        getConversations(ChannelSearchUseCase.Params(workspaceId, query?.ifBlank { null })) { result ->
            result.fold({ items ->
                conversationsData.value = (items as List<*>).map { toConversationItem(it as Item) }.toMutableList()
            }, { message ->
                failureData.value = Resource(MessageError.OtherMessageError(message = message.ifEmpty { null }))
            })
            // Runs after either branch, so loading is cleared on success and on failure.
            loadingData.value = false
        }
    }

    /**
     * A tap on a row opens its conversation; a long tap (selection) opens its options.
     */
    fun getAdapterListener() = object : ConversationsAdapter.ItemListener {
        override fun onSelectionChanged(viewHolderAdapterPosition: Int, isSelected: Boolean) {
            // The position comes from the view holder; an index past the current list, e.g. after
            // a reload shrank it, returns without calling anything.
            val item = conversationsData.value?.getOrNull(viewHolderAdapterPosition) ?: return
            // Passes the row's id and favorite flag; nothing happens while no listener is set.
            onOptionsClick?.invoke(item.id, item.isFavorite)
        }

        override fun onActionClicked(context: Context, actionId: Int?, actionName: String?) {
            // Rows without an action id are ignored; the name becomes the opened conversation's
            // title.
            actionId ?: return
            ConversationActivity.start(context, id = actionId, title = actionName)
        }
    }

    /**
     * A missing id becomes 0 and a missing type an empty string. A missing unread total counts as
     * 0 and so as read; e.g. unreadTotal 3 gives isRead false and count 3. A set removedAt marks
     * the user deleted, and lastMessageReceivedAt is null whenever DateUtil.parseDate returns
     * null.
     */
    private fun toConversationItem(item: Item) = ConversationItem(
        id = item.id ?: 0,
        type = item.type ?: "",
        imageUrl = item.groupImage?.url,
        iconType = item.iconType,
        iconColor = item.iconColor,
        title = item.title,
        lastMessageContent = item.lastMessage?.text,
        lastMessageReceivedAt = DateUtil.parseDate(item.lastMessageAt)?.time,
        isRead = (item.unreadTotal ?: 0) == 0,
        isFavorite = item.isFavorite == true,
        isMuted = item.isMuted == true,
        unreadMessagesCount = item.unreadTotal ?: 0,
        isUserDeleted = item.removedAt != null,
        lastMessageSender = item.lastMessage?.sender?.title,
    )

    /**
     * Lets ViewModelProvider build the model with its constructor arguments, passing the
     * fragment's workspace id through as workspaceId.
     */
    class Factory(
        private val userManagementRepository: LoginManager,
        private val lifecycleObserver: AppLifecycleObserver,
        private val connectivityHelper: ConnectivityHelper,
        private val socketEventHandler: SocketEventHandler,
        private val getConversations: ChannelSearchUseCase,
        private val messagingNotifManager: MessagingNotifHandler,
        private val fragmentWorkspaceId: Int?,
    ) : ViewModelProvider.Factory {
        // The cast is unchecked because create ignores modelClass and always returns a
        // ConversationsViewModel, so it must only be asked for that class.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ConversationsViewModel(
            userManagementRepository, lifecycleObserver, connectivityHelper, socketEventHandler,
            getConversations, messagingNotifManager, fragmentWorkspaceId
        ) as T
    }
}
