/*
 * Static setters that write injected values straight into the fragment's viewModel, adapter and
 * messagesAnalytics fields. The private constructor keeps the class from being instantiated.
 */
package unnamed;

import com.lanmenia.app.feature.messaging.conversations.ConversationsViewModel;
import com.lanmenia.app.feature.messaging.conversations.WorkspaceConversationsFragment;

/**
 * Sets the injected members of WorkspaceConversationsFragment; the component calls these for each new instance.
 */
public final class WorkspaceConversationsFragment_MembersInjector {
    private WorkspaceConversationsFragment_MembersInjector() {
    }

    /**
     * Assigns with no checks; a later call overwrites the earlier value.
     */
    public static void injectViewModel(WorkspaceConversationsFragment instance, ConversationsViewModel value) {
        instance.viewModel = value;
    }

    public static void injectAdapter(WorkspaceConversationsFragment instance, ConversationsAdapter value) {
        instance.adapter = value;
    }

    public static void injectMessagingAnalytics(WorkspaceConversationsFragment instance, MessagesAnalytics value) {
        instance.messagesAnalytics = value;
    }
}
