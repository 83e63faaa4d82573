/*
 * Wires the conversations screen of one workspace: a use case that fetches conversations, a
 * view-model factory fed with App services and the fragment's workspace id, the view model kept in
 * the fragment's store, and an adapter whose listener comes from that view model. The parameters
 * fix the order: use case, then factory, then view model, then adapter.
 */
package unnamed

import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.feature.messaging.conversations.WorkspaceConversationsFragment
import com.lanmenia.app.feature.messaging.conversations.ConversationsViewModel
import com.lanmenia.app.feature.messaging.conversation.ConversationRepository
import androidx.lifecycle.ViewModelProvider

/**
 * Holds no state, so one instance can serve every provide call made through the factory classes
 * that wrap it.
 */
class WorkspaceConversationsModule {

    /**
     * The fragment is the store owner, so the view model lives as long as that store does; a
     * factory built later with a different workspace id has no effect once a view model exists.
     */
    fun provideConversationsViewModel(
        fragment: WorkspaceConversationsFragment,
        factory: ConversationsViewModel.Factory
    ): ConversationsViewModel {
        // A ViewModel already held by the fragment's store is returned as is, and the factory runs
        // only when none exists yet.
        return ViewModelProvider(
            owner = fragment,
            factory = factory
        ).get(ConversationsViewModel::class.java)
    }

    /**
     * The workspace id is read once, when the factory is built, so the fragment must have it set
     * before this call.
     */
    fun provideConversationsViewModelFactory(
        loginManager: LoginManager,
        app: App,
        getConversations: ChannelSearchUseCase,
        fragment: WorkspaceConversationsFragment
    ): ConversationsViewModel.Factory =
        ConversationsViewModel.Factory(
            userManagementRepository = loginManager,
            lifecycleObserver = app.lifecycleObserver,
            connectivityHelper = app.connectivityHelper,
            socketEventHandler = app.legacySocketManager.socketEventHandler,
            getConversations = getConversations,
            messagingNotifManager = app.notificationHelper.messagingNotifHandler.get(),
            fragmentWorkspaceId = fragment.workspaceId
        )

    /**
     * layoutInflater is read from the fragment, so the fragment must already be attached to a host
     * when this runs.
     */
    fun provideConversationsAdapter(
        fragment: WorkspaceConversationsFragment,
        viewModel: ConversationsViewModel
    ): ConversationsAdapter {
        // getAdapterListener() is called once here, so the adapter keeps that one listener for its
        // lifetime.
        return ConversationsAdapter(fragment.layoutInflater, viewModel.getAdapterListener())
    }

    /**
     * A new ApiBase and remote source are created on every call, and nothing is shared between
     * them.
     */
    fun provideGetConversations(): ChannelSearchUseCase = ChannelSearchUseCase(
        repository = ConversationRepository(),
    )

}
