/*
 * Each get resolves the activity and a ViewModelProvider.Factory, the type
 * ConversationRepositoryFactory produces, and passes both to provideViewModel. That method uses
 * ViewModelProvider on the activity, so repeated gets for the same activity return the stored view
 * model rather than building another.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import com.lanmenia.app.feature.messaging.conversation.ConversationActivity;
import com.lanmenia.app.feature.messaging.conversation.ConversationViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides ConversationViewModel from ConversationModule.provideViewModel.
 */
public final class ConversationViewModelFactory implements Factory<ConversationViewModel> {
    private final ConversationModule module;

    private final Provider<ConversationActivity> activityProvider;

    private final Provider<ViewModelProvider.Factory> factoryProvider;

    public ConversationViewModelFactory(ConversationModule module, Provider<ConversationActivity> activityProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public ConversationViewModel get() {
        // The activity is fetched before the factory, matching provideViewModel's argument order.
        // A null result throws.
        return Preconditions.checkNotNullFromProvides(module.provideViewModel(activityProvider.get(), factoryProvider.get()));
    }

    public static ConversationViewModelFactory create(ConversationModule module, Provider<ConversationActivity> activityProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
        return new ConversationViewModelFactory(module, activityProvider, factoryProvider);
    }
}
