/*
 * Dagger factory for the conversation list adapter. Each get() pulls the fragment, then its view
 * model, from their providers and passes both to the module. The module builds the adapter with
 * the view model's listener, so the view model always exists before the adapter that reports to
 * it.
 */
package unnamed;

import com.lanmenia.app.feature.messaging.conversations.ConversationsViewModel;
import com.lanmenia.app.feature.messaging.conversations.WorkspaceConversationsFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides ConversationsAdapter from WorkspaceConversationsModule.provideConversationsAdapter.
 */
public final class WorkspaceConversationsAdapterFactory implements Factory<ConversationsAdapter> {
    private final WorkspaceConversationsModule module;

    private final Provider<WorkspaceConversationsFragment> fragmentProvider;

    private final Provider<ConversationsViewModel> viewModelProvider;

    public WorkspaceConversationsAdapterFactory(WorkspaceConversationsModule module, Provider<WorkspaceConversationsFragment> fragmentProvider, Provider<ConversationsViewModel> viewModelProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public ConversationsAdapter get() {
        // Arguments are evaluated left to right, fragment first and then view model;
        // checkNotNullFromProvides throws NullPointerException if the module returns null. Each
        // call builds a new adapter.
        return Preconditions.checkNotNullFromProvides(module.provideConversationsAdapter(fragmentProvider.get(), viewModelProvider.get()));
    }

    public static WorkspaceConversationsAdapterFactory create(WorkspaceConversationsModule module, Provider<WorkspaceConversationsFragment> fragmentProvider, Provider<ConversationsViewModel> viewModelProvider) {
        return new WorkspaceConversationsAdapterFactory(module, fragmentProvider, viewModelProvider);
    }
}
