/*
 * Dagger factory for the conversations ViewModel factory. Each get() resolves the login manager,
 * App, the search use case and the fragment, in that order, and passes them to the module. The
 * module reads the fragment's workspace id at that moment.
 */
package unnamed;

import com.lanmenia.app.app.App;
import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.feature.messaging.conversations.ConversationsViewModel;
import com.lanmenia.app.feature.messaging.conversations.WorkspaceConversationsFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides ConversationsViewModel.Factory from WorkspaceConversationsModule.provideConversationsViewModelFactory.
 */
public final class WorkspaceConversationsRepositoryFactory implements Factory<ConversationsViewModel.Factory> {
    private final WorkspaceConversationsModule module;

    private final Provider<LoginManager> loginManagerProvider;

    private final Provider<App> appProvider;

    private final Provider<ChannelSearchUseCase> getConversationsProvider;

    /**
     * This must provide the fragment being injected, so the workspace id read is the one for that
     * fragment.
     */
    private final Provider<WorkspaceConversationsFragment> fragmentProvider;

    public WorkspaceConversationsRepositoryFactory(WorkspaceConversationsModule module, Provider<LoginManager> loginManagerProvider, Provider<App> appProvider, Provider<ChannelSearchUseCase> getConversationsProvider, Provider<WorkspaceConversationsFragment> fragmentProvider) {
        this.module = module;
        this.loginManagerProvider = loginManagerProvider;
        this.appProvider = appProvider;
        this.getConversationsProvider = getConversationsProvider;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public ConversationsViewModel.Factory get() {
        // The use-case provider is asked again on each get(), so every ViewModel factory can get
        // its own use case; a null module result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideConversationsViewModelFactory(loginManagerProvider.get(), appProvider.get(), getConversationsProvider.get(), fragmentProvider.get()));
    }

    public static WorkspaceConversationsRepositoryFactory create(WorkspaceConversationsModule module, Provider<LoginManager> loginManagerProvider, Provider<App> appProvider, Provider<ChannelSearchUseCase> getConversationsProvider, Provider<WorkspaceConversationsFragment> fragmentProvider) {
        return new WorkspaceConversationsRepositoryFactory(module, loginManagerProvider, appProvider, getConversationsProvider, fragmentProvider);
    }
}
