/*
 * Each get resolves the activity and a ContactsViewModel.ContactsViewModelFactory, the type that
 * ContactsRepositoryFactory provides, and passes both to provideViewModel. The module turns them
 * into the view model.
 */
package unnamed;

import com.lanmenia.app.feature.messaging.contacts.ContactsActivity;
import com.lanmenia.app.feature.messaging.contacts.ContactsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides ContactsViewModel from ContactsModule.provideViewModel.
 */
public final class ContactsViewModelFactory implements Factory<ContactsViewModel> {
    private final ContactsModule module;

    private final Provider<ContactsActivity> activityProvider;

    private final Provider<ContactsViewModel.ContactsViewModelFactory> factoryProvider;

    public ContactsViewModelFactory(ContactsModule module, Provider<ContactsActivity> activityProvider, Provider<ContactsViewModel.ContactsViewModelFactory> factoryProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public ContactsViewModel get() {
        // The activity is fetched before the factory, matching the module's argument order. A null
        // view model fails here with the checkNotNullFromProvides error instead of later as a null
        // field.
        return Preconditions.checkNotNullFromProvides(module.provideViewModel(activityProvider.get(), factoryProvider.get()));
    }

    public static ContactsViewModelFactory create(ContactsModule module, Provider<ContactsActivity> activityProvider, Provider<ContactsViewModel.ContactsViewModelFactory> factoryProvider) {
        return new ContactsViewModelFactory(module, activityProvider, factoryProvider);
    }
}
