/*
 * Supplies ConversationActivity's NotificationBroadcastReceiver by calling
 * ConversationModule.provideNotificationReceiver with the view model the provider returns at that
 * moment. Nothing is cached, so each get asks the provider and the module again.
 */
package unnamed;

import com.lanmenia.app.feature.messaging.conversation.ConversationActivity;
import com.lanmenia.app.feature.messaging.conversation.ConversationViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides ConversationActivity.NotificationBroadcastReceiver from ConversationModule.provideNotificationReceiver.
 */
public final class NotificationReceiverFactory implements Factory<ConversationActivity.NotificationBroadcastReceiver> {
    private final ConversationModule module;

    private final Provider<ConversationViewModel> viewModelProvider;

    public NotificationReceiverFactory(ConversationModule module, Provider<ConversationViewModel> viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public ConversationActivity.NotificationBroadcastReceiver get() {
        // A null from the module throws a NullPointerException here instead of reaching the
        // caller.
        return Preconditions.checkNotNullFromProvides(module.provideNotificationReceiver(viewModelProvider.get()));
    }

    public static NotificationReceiverFactory create(ConversationModule module, Provider<ConversationViewModel> viewModelProvider) {
        return new NotificationReceiverFactory(module, viewModelProvider);
    }
}
