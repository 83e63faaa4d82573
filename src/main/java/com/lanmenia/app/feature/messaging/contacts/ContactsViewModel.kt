/*
 * Loads the contact list, leaves out the signed-in user, and lets the user pick one contact to
 * open a conversation with. Contacts are fetched once on creation and again when the app comes
 * back to the foreground or the network reconnects. Each result goes to onContactsSuccess or
 * onContactsError, which update contactsModel and the fetching LiveData. The contactsModel
 * observer pushes items to the UI. Selected ids are toggled through the adapter listener, pruned
 * on each refresh and turned into ConversationData by submitSelection.
 */
package com.lanmenia.app.feature.messaging.contacts

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import com.livegps.R
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.feature.messaging.conversation.api.model.ConversationRespMember
import com.lanmenia.app.utils.AppLifecycleObserver
import com.lanmenia.app.utils.ConnectivityHelper
import com.lanmenia.backend_api.generated.messaging.contacts.struct.Item
import kotlin.properties.Delegates
import unnamed.ContactItem
import unnamed.ContactsAdapter
import unnamed.GetContactsUseCase
import unnamed.MessageError
import androidx.lifecycle.MutableLiveData
import unnamed.Resource

class ContactsViewModel (
    private val loginManager: LoginManager,
    appLifecycleObserver: AppLifecycleObserver,
    connectivityHelper: ConnectivityHelper,
    private val getContacts: GetContactsUseCase,
) : ViewModel() {

    data class ConversationData(
        val title: String,
        val members: List<ConversationRespMember>,
        val workspaceId: Int?
    )

    data class ActionModel(
        val conversationData: ConversationData? = null,
        @StringRes val error: Int? = null
    )

    data class ContactsModel(
        val items: List<ContactItem>? = null,
        val fetching: Boolean = false
    )

    private val fetchingState = MutableLiveData<Boolean>()
    val fetching: LiveData<Boolean> = fetchingState

    private val itemsState = MutableLiveData<List<ContactItem>?>()
    val items: LiveData<List<ContactItem>?> = itemsState

    private val errorState = MutableLiveData<Resource<MessageError>>()
    val errorEvents: LiveData<Resource<MessageError>> = errorState

    private val actionState = MutableLiveData<Resource<ActionModel>>()
    val actionEvents: LiveData<Resource<ActionModel>> = actionState

    /**
     * The observer publishes items only when the new model is not fetching. So the fetching=true
     * copy in fetchContacts republishes nothing, and a selection change made during a fetch stays
     * hidden until the result replaces the items.
     */
    var contactsModel by Delegates.observable(ContactsModel()) { _, _, n ->
        if (!n.fetching) {
            itemsState.value = n.items
        }
    }

    var listState: Parcelable? = null
    var workspaceId: Int? = null
    private val selectedIds = mutableListOf<Int>()

    init {
        // The loading flag is raised here so the UI shows progress at once. contactsModel.fetching
        // is set separately by fetchContacts.
        fetchingState.value = true
        fetchContacts()
        subscribeToAppLifecycleEvents(appLifecycleObserver)
        subscribeToConnectivityEvents(connectivityHelper)
    }

    private fun subscribeToAppLifecycleEvents(appLifecycleObserver: AppLifecycleObserver) {
        viewModelScope.launch {
            // drop(1) skips the first emitted value, so only later changes trigger a refetch; the
            // initial load comes from init.
            appLifecycleObserver.modelFlow.drop(1)
                .collect { model ->
                    if (model?.isAppInForeground == true) fetchContacts()
                }
        }
    }

    private fun subscribeToConnectivityEvents(connectivityHelper: ConnectivityHelper) {
        viewModelScope.launch {
            // Same pattern as the lifecycle subscription: only a later switch to connected
            // refetches, and the fetching guard absorbs overlaps.
            connectivityHelper.connectivityFlow.drop(1)
                .collect { model ->
                    if (model?.isConnected == true) fetchContacts()
                }
        }
    }

    /**
     * Posts a fixed contacts-listing error and clears both fetching flags. The items are left as
     * they were, and because the observer now sees fetching=false it republishes the previous
     * list.
     */
    private fun onContactsError(message: String) {
        errorState.value = Resource(MessageError.OtherMessageError(R.string.error_contacts_listing))
        contactsModel = contactsModel.copy(fetching = false)
        fetchingState.value = false
    }

    private fun onContactsSuccess(contacts: List<Item>) {
        val contactItems = mutableListOf<ContactItem>()

        // Pruning before the items are built drops any earlier selection that is missing from the
        // new list, so submitSelection cannot report a vanished contact.
        cleanObsoleteIds(contacts)

        // If the settings, the general section or the id are missing, or the id is not numeric,
        // this is null and the filter compares each contact id against null.
        val myContactId = loginManager.getUserSettings()?.general?.id?.toIntOrNull()

        for (contact in contacts.filter { it.id != myContactId }) {
            val isSelected = selectedIds.contains(contact.id)
            contactItems.add(ContactItem(contact.id.toInt(), contact.type, contact.title, contact.avatarIcon, contact.avatarColor, isSelected))
        }

        // Clearing fetching in the same copy as the new items is what makes the observer publish
        // them.
        contactsModel = contactsModel.copy(items = contactItems, fetching = false)
        fetchingState.value = false
    }

    fun submitSelection() {
        if (selectedIds.isEmpty()) {
            actionState.value =
                Resource(ActionModel(error = R.string.error_no_contact_selected))
            return
        }

        // Only selected ids that are still present in the current items become members.
        val selectedItems = (contactsModel.items ?: emptyList()).mapNotNull { item ->
            if (selectedIds.contains(item.id)) item else null
        }
        if (selectedItems.isEmpty()) {
            actionState.value =
                Resource(ActionModel(error = R.string.error_contacts_listing))
        }
        // With toggleSelection keeping at most one id, one selected contact titled "Team" yields
        // the title "Team"; any other count yields an empty title.
        val title = if (selectedItems.size == 1) {
            selectedItems.first().title
        } else ""
        val conversationManipulatorContacts = selectedItems.map {
            ConversationRespMember(it.id, it.type)
        }
        actionState.value =
            Resource(ActionModel(conversationData = ConversationData(
                title, conversationManipulatorContacts, workspaceId
            )))
    }

    /**
     * Single-select toggle. With [3] selected, toggling 5 gives [5]; toggling 5 again gives [].
     */
    fun toggleSelection(id: Int) {
        if (selectedIds.contains(id)) selectedIds.remove(id)
        else {
            selectedIds.clear()
            selectedIds.add(id)
        }

        val newItems = (contactsModel.items ?: emptyList()).map { item ->
            val isSelected = selectedIds.contains(item.id)
            ContactItem(item.id, item.type, item.title, item.avatarIcon, item.avatarColor, isSelected)
        }
        // Items are rebuilt with fresh selection flags so the observer receives a new list.
        contactsModel = contactsModel.copy(items = newItems)
    }

    private fun cleanObsoleteIds(contacts: List<Item>) {
        val actualIds = contacts.map { it.id }
        selectedIds.removeIf { id ->
            !actualIds.contains(id)
        }
    }

    private fun fetchContacts() {
        // This guard stops overlapping fetches when foreground and connectivity events arrive
        // together. The flag is cleared only by the success and error handlers.
        if (contactsModel.fetching) return
        contactsModel = contactsModel.copy(fetching = true)
        // Dispatched, not run at once, so the fetch started from init reads the workspaceId the
        // activity sets right after creating the view model.
        viewModelScope.launch(Dispatchers.Main) {
            getContacts(
                GetContactsUseCase.Params(channelContacts = workspaceId != null)
            ) {
                it.fold({ list -> onContactsSuccess(list as List<Item>) }, ::onContactsError)
            }
        }
    }
    val selectionListener = object : ContactsAdapter.SelectionListener {
        override fun onItemSelected(id: Int?) {
           // A null id from the adapter is ignored.
           val nonNullId = id ?: return
           toggleSelection(nonNullId)
        }
    }

    class ContactsViewModelFactory(
        private val loginManager: LoginManager,
        private val appLifecycleObserver: AppLifecycleObserver,
        private val connectivityHelper: ConnectivityHelper,
        private val repo: GetContactsUseCase
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked; a ContactsViewModel is always built, hence the unchecked
            // cast.
            return ContactsViewModel(
                loginManager,
                appLifecycleObserver,
                connectivityHelper,
                repo
            ) as T
        }
    }
}
