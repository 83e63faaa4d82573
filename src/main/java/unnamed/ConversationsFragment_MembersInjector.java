/*
 * Static setters for ConversationsFragment's injected view model, adapter and analytics. They
 * write the fields directly, so those fields must be non-private, and the private constructor
 * blocks instances.
 */
package unnamed;

import com.lanmenia.app.feature.messaging.conversations.ConversationsFragment;
import com.lanmenia.app.feature.messaging.conversations.ConversationsViewModel;

/**
 * Sets the injected members of ConversationsFragment; the component calls these for each new instance.
 */
public final class ConversationsFragment_MembersInjector {
    private ConversationsFragment_MembersInjector() {
    }

    /**
     * Stores the value as given, with no null check.
     */
    public static void injectViewModel(ConversationsFragment instance, ConversationsViewModel value) {
        instance.viewModel = value;
    }

    public static void injectAdapter(ConversationsFragment instance, ConversationsAdapter value) {
        instance.adapter = value;
    }

    public static void injectMessagingAnalytics(ConversationsFragment instance, MessagesAnalytics value) {
        instance.messagesAnalytics = value;
    }
}
