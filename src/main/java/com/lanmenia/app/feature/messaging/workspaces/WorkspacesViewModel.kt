/*
 * Holds the workspace channel list for a screen and reloads it whenever something may have changed
 * it. Every fetch result goes through workspacesModel, whose observable delegate posts the items
 * to LiveData only once fetching is false. Loading and error states are posted separately. Reloads
 * start at construction, when the app returns to the foreground, when connectivity comes back and
 * on selected socket events. While a request is in flight the fetching flag drops any further
 * reload requests, and the nested factory supplies the dependencies.
 */
package com.lanmenia.app.feature.messaging.workspaces

import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.lanmenia.app.feature.messaging.workspace.WorkspaceActivity
import com.lanmenia.app.socket.SocketEventHandler
import com.lanmenia.app.socket.api.base.Struct
import com.lanmenia.app.socket.api.socket.event.messaging.struct.ChannelArchived
import com.lanmenia.app.socket.api.socket.event.messaging.struct.ChannelBase
import com.lanmenia.app.socket.api.socket.event.messaging.struct.ChannelCreated
import com.lanmenia.app.socket.api.socket.event.messaging.struct.ChannelDeleted
import com.lanmenia.app.socket.api.socket.event.messaging.struct.ChannelUpdated
import com.lanmenia.app.socket.api.socket.event.messaging.struct.ConversationArchived
import com.lanmenia.app.socket.api.socket.event.messaging.struct.MessageDeleted
import com.lanmenia.app.socket.api.socket.event.messaging.struct.MessageNew
import com.lanmenia.app.socket.api.socket.event.messaging.struct.MessageStatusChanged
import com.lanmenia.app.socket.api.socket.event.messaging.struct.MessagingBase
import com.lanmenia.app.utils.AppLifecycleObserver
import com.lanmenia.app.utils.ConnectivityHelper
import com.lanmenia.app.utils.DateUtil
import com.lanmenia.backend_api.generated.messaging.channels.struct.Item
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import unnamed.GetChannelsUseCase
import unnamed.WorkspaceListAdapter
import unnamed.ItemModel
import unnamed.MessageError
import unnamed.Resource
import androidx.lifecycle.MutableLiveData
import kotlin.properties.Delegates

class WorkspacesViewModel(
    appLifecycleObserver: AppLifecycleObserver,
    connectivityHelper: ConnectivityHelper,
    eventHandler: SocketEventHandler,
    private val getChannels: GetChannelsUseCase
) : ViewModel() {

    /**
     * The fetching flag serves two purposes: it blocks overlapping fetches and it holds back
     * publishing of items.
     */
    data class WorkspacesModel(
        val items: List<ItemModel>? = null,
        val fetching: Boolean = false,
    )

    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingData

    private val itemsData = MutableLiveData<List<ItemModel>?>()
    val items: LiveData<List<ItemModel>?> = itemsData

    private val errorData = MutableLiveData<Resource<MessageError>?>()
    val errors: LiveData<Resource<MessageError>?> = errorData

    var savedState: Parcelable? = null

    /**
     * Runs on every assignment. The assignment that sets fetching to true publishes nothing. The
     * error path keeps the old items, so it posts the previous list again, which is null before
     * the first success.
     */
    private var workspacesModel: WorkspacesModel by Delegates.observable(WorkspacesModel()) { _, _, newModel ->
        if (!newModel.fetching) {
            itemsData.postValue(newModel.items)
        }
    }

    val navigator = object : WorkspaceListAdapter.ItemActionListener {
        override fun onItemSelected(
            context: Context,
            id: Int?,
            name: String?
        ) {
            // Navigation is skipped when either the id or the name is missing.
            if (id != null && name != null) {
                WorkspaceActivity.start(context, id, name)
            }
        }
    }

    /**
     * Loading is posted as true before the first fetch starts, and the fetch sets fetching before
     * any subscription begins.
     */
    init {
        loadingData.postValue(true)
        fetchWorkspaces()
        subscribeToAppLifecycleEvents(appLifecycleObserver)
        subscribeToConnectivityEvents(connectivityHelper)
        subscribeToEvents(eventHandler)
    }

    /**
     * Any ChannelBase event reloads. Other messaging events reload only if they carry a channel id
     * and their medium is "general". Any other struct is ignored.
     */
    private fun onStructReceived(struct: Struct) {
        if (struct is ChannelBase) {
            fetchWorkspaces()
        } else if (
            struct is MessagingBase &&
            struct.channelId != null &&
            struct.medium == "general"
        ) {
            fetchWorkspaces()
        }
    }

    /**
     * Every failure is mapped to the same generic OtherMessageError. Clearing fetching lets the
     * next trigger fetch again.
     */
    private fun onError(message: String) {
        errorData.postValue(Resource(MessageError.OtherMessageError()))
        workspacesModel = workspacesModel.copy(fetching = false)
        loadingData.postValue(false)
    }

    private fun subscribeToAppLifecycleEvents(observer: AppLifecycleObserver) {
        viewModelScope.launch {
            // drop(1) skips the flow's first value, so subscribing does not repeat the fetch made
            // in init; only later foreground changes reload.
            observer.modelFlow.drop(1).collect { model ->
                if (model?.isAppInForeground == true) {
                    fetchWorkspaces()
                }
            }
        }
    }

    private fun subscribeToConnectivityEvents(helper: ConnectivityHelper) {
        viewModelScope.launch {
            // As with the lifecycle flow, the first value is skipped and only a later connected
            // state reloads.
            helper.connectivityFlow.drop(1).collect { model ->
                if (model?.isConnected == true) {
                    fetchWorkspaces()
                }
            }
        }
    }

    private fun subscribeToEvents(handler: SocketEventHandler) {
        // Socket event ids that trigger a reload of the workspaces
        val events = listOf(ChannelArchived.TYPE, ChannelCreated.TYPE, ChannelDeleted.TYPE, ChannelUpdated.TYPE, ConversationArchived.TYPE, MessageDeleted.TYPE, MessageNew.TYPE, MessageStatusChanged.TYPE)
        // Each listed event type is passed to onStructReceived, which decides whether to reload.
        handler.subscribeToEvents(viewModelScope, events) { onStructReceived(it) }
    }

    private fun onChannelsSuccess(list: List<Item>) {
        val listPrepared = arrayListOf<ItemModel>()
        // Items are sorted in ascending order of parsed createdAt, so the oldest channel comes
        // first.
        list.sortedWith { p0, p1 ->
            compareValues(
                DateUtil.parseDate(p0.createdAt),
                DateUtil.parseDate(p1.createdAt)
            )
        }.forEach {
            val id = it.id.toInt()
            val name = it.name
            val iconUrl = it.image?.url
            val count = it.userCount.toInt()
            val unreadTotal = it.unreadTotal.toInt()
            val isMuted = it.isMuted
            listPrepared.add(ItemModel(id, name, iconUrl, count, unreadTotal, isMuted))
        }
        // Items and fetching = false are set in one assignment, so the observer publishes the new
        // list exactly once.
        workspacesModel = workspacesModel.copy(items = listPrepared, fetching = false)
        loadingData.postValue(false)
    }

    fun onEmpty() {}

    fun fetchWorkspaces() {
        // A call made while a request is in flight returns at once. For example, a MessageNew
        // arriving mid-fetch queues no second fetch, so its change appears only on the next
        // trigger.
        if (workspacesModel.fetching) { return }
        workspacesModel = workspacesModel.copy(fetching = true)
        viewModelScope.launch {
            getChannels.execute {
                // The first lambda handles success and casts the result to List<Item> without
                // checking. The second lambda routes failures to onError.
                it.fold(
                    { list -> onChannelsSuccess(list as List<Item>) },
                    ::onError
                )
            }
        }
    }

    class WorkspacesViewModelFactory(
        private val appLifecycleObserver: AppLifecycleObserver,
        private val connectivityHelper: ConnectivityHelper,
        private val eventHandler: SocketEventHandler,
        private val getChannels: GetChannelsUseCase,
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * The requested modelClass is ignored, and a WorkspacesViewModel is always built and cast
         * to T.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return WorkspacesViewModel(
                appLifecycleObserver,
                connectivityHelper,
                eventHandler,
                getChannels
            ) as T
        }
    }
}
