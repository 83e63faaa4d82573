/*
 * Each get pulls the login manager, the app and the contacts use case from their providers, in
 * that order, and hands them to the module's provideFactory. Nothing is resolved at construction.
 */
package unnamed;

import com.lanmenia.app.app.App;
import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.feature.messaging.contacts.ContactsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides ContactsViewModel.ContactsViewModelFactory from ContactsModule.provideFactory.
 */
public final class ContactsRepositoryFactory implements Factory<ContactsViewModel.ContactsViewModelFactory> {
    private final ContactsModule module;

    private final Provider<LoginManager> loginManagerProvider;

    private final Provider<App> appProvider;

    /**
     * Supplies the GetContactsUseCase, the same type ContactsApiFactory provides, as the module's
     * third argument.
     */
    private final Provider<GetContactsUseCase> repositoryProvider;

    public ContactsRepositoryFactory(ContactsModule module, Provider<LoginManager> loginManagerProvider, Provider<App> appProvider, Provider<GetContactsUseCase> repositoryProvider) {
        this.module = module;
        this.loginManagerProvider = loginManagerProvider;
        this.appProvider = appProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ContactsViewModel.ContactsViewModelFactory get() {
        // The providers are queried only when get runs, so a dependency that fails to build fails
        // here and not when this factory is created. A null factory from the module throws.
        return Preconditions.checkNotNullFromProvides(module.provideFactory(loginManagerProvider.get(), appProvider.get(), repositoryProvider.get()));
    }

    public static ContactsRepositoryFactory create(ContactsModule module, Provider<LoginManager> loginManagerProvider, Provider<App> appProvider, Provider<GetContactsUseCase> repositoryProvider) {
        // Static entry point equivalent to the constructor.
        return new ContactsRepositoryFactory(module, loginManagerProvider, appProvider, repositoryProvider);
    }
}
