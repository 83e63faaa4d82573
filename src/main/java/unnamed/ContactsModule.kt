/*
 * Builds the contacts screen's objects by hand. A GetContactsUseCase over a new
 * ConversationRepository feeds the view model factory, along with the login manager and the app's
 * lifecycle observer and connectivity helper. The factory yields the view model, whose selection
 * listener the adapter then uses, so the objects must be created in that order.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.feature.messaging.contacts.ContactsActivity
import com.lanmenia.app.feature.messaging.contacts.ContactsViewModel
import com.lanmenia.app.feature.messaging.conversation.ConversationRepository

class ContactsModule {

    fun provideRepository() =
        GetContactsUseCase(ConversationRepository())

    fun provideAdapter(
        activity: ContactsActivity,
        viewModel: ContactsViewModel
    ): ContactsAdapter {
        return ContactsAdapter(activity.layoutInflater, viewModel.selectionListener)
    }

    fun provideViewModel(
        activity: ContactsActivity,
        factory: ContactsViewModel.ContactsViewModelFactory
    ): ContactsViewModel {
        // ViewModelProvider scoped to the activity returns the stored instance after recreation,
        // so the factory only runs when none exists yet.
        return ViewModelProvider(activity, factory).get(ContactsViewModel::class.java)
    }

    fun provideFactory(
        loginManager: LoginManager,
        app: App,
        repo: GetContactsUseCase
    ): ContactsViewModel.ContactsViewModelFactory {
        return ContactsViewModel.ContactsViewModelFactory(
            loginManager,
            app.lifecycleObserver,
            app.connectivityHelper,
            repo
        )
    }
}
