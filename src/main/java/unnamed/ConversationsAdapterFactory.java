/*
 * Each get pulls the conversations fragment and its view model from their providers and hands both
 * to the module's adapter method.
 */
package unnamed;

import com.lanmenia.app.feature.messaging.conversations.ConversationsFragment;
import com.lanmenia.app.feature.messaging.conversations.ConversationsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides ConversationsAdapter from ConversationsModule.provideConversationsAdapter.
 */
public final class ConversationsAdapterFactory implements Factory<ConversationsAdapter> {
    private final ConversationsModule module;

    /**
     * Resolved only inside get, so the fragment passed is whichever one the provider returns at
     * that moment.
     */
    private final Provider<ConversationsFragment> fragmentProvider;

    private final Provider<ConversationsViewModel> viewModelProvider;

    public ConversationsAdapterFactory(ConversationsModule module, Provider<ConversationsFragment> fragmentProvider, Provider<ConversationsViewModel> viewModelProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public ConversationsAdapter get() {
        // A null adapter from the module throws here, so injection fails instead of storing null.
        return Preconditions.checkNotNullFromProvides(module.provideConversationsAdapter(fragmentProvider.get(), viewModelProvider.get()));
    }

    public static ConversationsAdapterFactory create(ConversationsModule module, Provider<ConversationsFragment> fragmentProvider, Provider<ConversationsViewModel> viewModelProvider) {
        // Static entry point equivalent to the constructor.
        return new ConversationsAdapterFactory(module, fragmentProvider, viewModelProvider);
    }
}
