package unnamed;

import com.lanmenia.app.feature.messaging.conversation.ConversationActivity;
import com.lanmenia.app.feature.messaging.conversation.ConversationViewModel;

/**
 * Sets the injected members of ConversationActivity; the component calls these for each new instance.
 */
public final class ConversationActivity_MembersInjector {
    private ConversationActivity_MembersInjector() {
    }

    public static void injectViewModel(ConversationActivity instance, ConversationViewModel value) {
        instance.viewModel = value;
    }

    public static void injectAdapter(ConversationActivity instance, MessageListeners value) {
        instance.adapter = value;
    }

    public static void injectNotificationReceiver(ConversationActivity instance, ConversationActivity.NotificationBroadcastReceiver value) {
        instance.notificationBroadcastReceiver = value;
    }

    public static void injectAttachmentHandler(ConversationActivity instance, dagger.Lazy value) {
        instance.fileDownloadHelper = value;
    }

    public static void injectMessagingAnalytics(ConversationActivity instance, MessagesAnalytics value) {
        instance.messagesAnalytics = value;
    }
}
