/*
 * Each get resolves the login manager, the app, the channel search use case and the fragment, in
 * that order, and passes them to the module's view-model factory method. The constructor only
 * stores the providers.
 */
package unnamed;

import com.lanmenia.app.app.App;
import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.feature.messaging.conversations.ConversationsFragment;
import com.lanmenia.app.feature.messaging.conversations.ConversationsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides ConversationsViewModel.Factory from ConversationsModule.provideConversationsViewModelFactory.
 */
public final class ConversationsRepositoryFactory implements Factory<ConversationsViewModel.Factory> {
    private final ConversationsModule module;

    private final Provider<LoginManager> loginManagerProvider;

    private final Provider<App> appProvider;

    /**
     * Only this provider and the fragment provider are specific to the conversations screen. The
     * login manager and app providers match those that ContactsRepositoryFactory takes.
     */
    private final Provider<ChannelSearchUseCase> getConversationsProvider;

    /**
     * Resolved only when get runs, so the fragment passed is the one the provider returns at that
     * moment.
     */
    private final Provider<ConversationsFragment> fragmentProvider;

    public ConversationsRepositoryFactory(ConversationsModule module, Provider<LoginManager> loginManagerProvider, Provider<App> appProvider, Provider<ChannelSearchUseCase> getConversationsProvider, Provider<ConversationsFragment> fragmentProvider) {
        this.module = module;
        this.loginManagerProvider = loginManagerProvider;
        this.appProvider = appProvider;
        this.getConversationsProvider = getConversationsProvider;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public ConversationsViewModel.Factory get() {
        // All four providers are queried on every call, so a failure in any one aborts the whole
        // get. A null factory from the module throws through checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.provideConversationsViewModelFactory(loginManagerProvider.get(), appProvider.get(), getConversationsProvider.get(), fragmentProvider.get()));
    }

    public static ConversationsRepositoryFactory create(ConversationsModule module, Provider<LoginManager> loginManagerProvider, Provider<App> appProvider, Provider<ChannelSearchUseCase> getConversationsProvider, Provider<ConversationsFragment> fragmentProvider) {
        // Static entry point equivalent to the constructor.
        return new ConversationsRepositoryFactory(module, loginManagerProvider, appProvider, getConversationsProvider, fragmentProvider);
    }
}
