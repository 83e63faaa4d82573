/*
 * Each get asks the providers for the activity and the view model and passes both to the module's
 * provideAdapter. The constructor only stores the providers.
 */
package unnamed;

import com.lanmenia.app.feature.messaging.contacts.ContactsActivity;
import com.lanmenia.app.feature.messaging.contacts.ContactsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides ContactsAdapter from ContactsModule.provideAdapter.
 */
public final class ContactsAdapterFactory implements Factory<ContactsAdapter> {
    private final ContactsModule module;

    private final Provider<ContactsActivity> activityProvider;

    private final Provider<ContactsViewModel> viewModelProvider;

    public ContactsAdapterFactory(ContactsModule module, Provider<ContactsActivity> activityProvider, Provider<ContactsViewModel> viewModelProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public ContactsAdapter get() {
        // checkNotNullFromProvides throws if the module returns null, so a null binding fails at
        // injection time rather than later.
        return Preconditions.checkNotNullFromProvides(module.provideAdapter(activityProvider.get(), viewModelProvider.get()));
    }

    public static ContactsAdapterFactory create(ContactsModule module, Provider<ContactsActivity> activityProvider, Provider<ContactsViewModel> viewModelProvider) {
        // Static entry point equivalent to the constructor.
        return new ContactsAdapterFactory(module, activityProvider, viewModelProvider);
    }
}
