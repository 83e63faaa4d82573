/*
 * Supplies a MessageListeners built by ConversationModule.provideAdapter from the current
 * ConversationActivity and ConversationViewModel. Nothing is cached: each get asks both providers
 * again and calls the module again.
 */
package unnamed;

import com.lanmenia.app.feature.messaging.conversation.ConversationActivity;
import com.lanmenia.app.feature.messaging.conversation.ConversationViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides MessageListeners from ConversationModule.provideAdapter.
 */
public final class MessagesAdapterFactory implements Factory<MessageListeners> {
    private final ConversationModule module;

    private final Provider<ConversationActivity> activityProvider;

    private final Provider<ConversationViewModel> viewModelProvider;

    public MessagesAdapterFactory(ConversationModule module, Provider<ConversationActivity> activityProvider, Provider<ConversationViewModel> viewModelProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public MessageListeners get() {
        // The activity is fetched before the view model. checkNotNullFromProvides throws a
        // NullPointerException if the module returns null, so a null never reaches the caller.
        return Preconditions.checkNotNullFromProvides(module.provideAdapter(activityProvider.get(), viewModelProvider.get()));
    }

    /**
     * Builds the same factory as the constructor, from the same three arguments.
     */
    public static MessagesAdapterFactory create(ConversationModule module, Provider<ConversationActivity> activityProvider, Provider<ConversationViewModel> viewModelProvider) {
        return new MessagesAdapterFactory(module, activityProvider, viewModelProvider);
    }
}
