/*
 * Dagger factory for the conversations view model. get() resolves the fragment and the ViewModel
 * factory, then asks the module. The module returns the view model already in the fragment's store
 * or has the factory create one.
 */
package unnamed;

import com.lanmenia.app.feature.messaging.conversations.ConversationsViewModel;
import com.lanmenia.app.feature.messaging.conversations.WorkspaceConversationsFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides ConversationsViewModel from WorkspaceConversationsModule.provideConversationsViewModel.
 */
public final class WorkspaceConversationsViewModelFactory implements Factory<ConversationsViewModel> {
    private final WorkspaceConversationsModule module;

    private final Provider<WorkspaceConversationsFragment> fragmentProvider;

    private final Provider<ConversationsViewModel.Factory> factoryProvider;

    public WorkspaceConversationsViewModelFactory(WorkspaceConversationsModule module, Provider<WorkspaceConversationsFragment> fragmentProvider, Provider<ConversationsViewModel.Factory> factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public ConversationsViewModel get() {
        // factoryProvider.get() runs before provideConversationsViewModel, so the ViewModel
        // factory is built on every get() even when the store already holds a view model; a null
        // result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideConversationsViewModel(fragmentProvider.get(), factoryProvider.get()));
    }

    public static WorkspaceConversationsViewModelFactory create(WorkspaceConversationsModule module, Provider<WorkspaceConversationsFragment> fragmentProvider, Provider<ConversationsViewModel.Factory> factoryProvider) {
        return new WorkspaceConversationsViewModelFactory(module, fragmentProvider, factoryProvider);
    }
}
