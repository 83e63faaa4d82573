/*
 * Supplies ConversationsViewModel to the injection graph. Each get() asks the fragment provider
 * and the view-model factory provider for their current values, then hands both to the module's
 * provide method. Nothing is kept between calls, so every get() reaches the module again. A null
 * from the module throws at once rather than being injected into the fragment.
 */
package unnamed;

import com.lanmenia.app.feature.messaging.conversations.ConversationsFragment;
import com.lanmenia.app.feature.messaging.conversations.ConversationsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides ConversationsViewModel from ConversationsModule.provideConversationsViewModel.
 */
public final class ConversationsViewModelFactory implements Factory<ConversationsViewModel> {
    private final ConversationsModule module;

    private final Provider<ConversationsFragment> fragmentProvider;

    private final Provider<ConversationsViewModel.Factory> factoryProvider;

    public ConversationsViewModelFactory(ConversationsModule module, Provider<ConversationsFragment> fragmentProvider, Provider<ConversationsViewModel.Factory> factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public ConversationsViewModel get() {
        // The fragment is resolved before the factory, matching the parameter order of
        // provideConversationsViewModel.
        return Preconditions.checkNotNullFromProvides(module.provideConversationsViewModel(fragmentProvider.get(), factoryProvider.get()));
    }

    public static ConversationsViewModelFactory create(ConversationsModule module, Provider<ConversationsFragment> fragmentProvider, Provider<ConversationsViewModel.Factory> factoryProvider) {
        return new ConversationsViewModelFactory(module, fragmentProvider, factoryProvider);
    }
}
