/*
 * Stores the given MessagesAnalytics in MessagingFragment's messagesAnalytics field; the class
 * offers only this static method and cannot be instantiated.
 */
package unnamed;

import com.lanmenia.app.feature.messaging.MessagingFragment;

/**
 * Sets the injected members of MessagingFragment; the component calls these for each new instance.
 */
public final class MessagingFragment_MembersInjector {
    private MessagingFragment_MembersInjector() {
    }

    public static void injectMessagingAnalytics(MessagingFragment instance, MessagesAnalytics value) {
        instance.messagesAnalytics = value;
    }
}
