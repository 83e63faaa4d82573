/*
 * Supplies one conversation screen's objects. The view-model factory reads the conversation id,
 * workspace id, title and members from the activity at the moment create runs, and gives each view
 * model a new ConversationRepository. provideViewModel goes through ViewModelProvider on the
 * activity, so the factory runs only when no view model is stored yet; for example, it does not
 * run again after a rotation. The adapter, receiver and download helper then all share that one
 * view model.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.feature.messaging.conversation.ConversationActivity
import com.lanmenia.app.feature.messaging.conversation.ConversationRepository
import com.lanmenia.app.feature.messaging.conversation.ConversationViewModel
import com.lanmenia.app.feature.messaging.conversation.util.FileDownloadHelper

/**
 * One conversation screen's members: its view model, built from the conversation the activity was
 * started for, and the message list, notification receiver and file downloads over that view model.
 */
class ConversationModule {

    fun provideViewModelFactory(
        loginManager: LoginManager,
        app: App,
        activity: ConversationActivity
    ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        // Every requested modelClass yields a ConversationViewModel, so the unchecked cast allows
        // only that class to be requested.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ConversationViewModel(
            ConversationRepository(), loginManager, activity.getConversationId(), activity.getWorkspaceId(),
            activity.getConversationTitle(), activity.getMembers()
        ) as T
    }

    fun provideViewModel(activity: ConversationActivity, factory: ViewModelProvider.Factory): ConversationViewModel =
        ViewModelProvider(activity, factory).get(ConversationViewModel::class.java)

    fun provideAdapter(activity: ConversationActivity, viewModel: ConversationViewModel): MessageListeners =
        MessageListeners(activity.layoutInflater, viewModel.getItemListener())

    fun provideNotificationReceiver(viewModel: ConversationViewModel): ConversationActivity.NotificationBroadcastReceiver =
        ConversationActivity.NotificationBroadcastReceiver(viewModel)

    fun provideFileDownloadHelper(activity: ConversationActivity, viewModel: ConversationViewModel): FileDownloadHelper =
        FileDownloadHelper(activity, viewModel)
}
