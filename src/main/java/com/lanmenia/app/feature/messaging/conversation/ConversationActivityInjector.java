/*
 * Static setters that each write one dependency straight into a field of a ConversationActivity:
 * the message listeners, a lazily created file download helper, analytics, a notification
 * broadcast receiver and the view model. None of them depends on another, so they can be called in
 * any order, and each one overwrites whatever its field held before.
 */
package com.lanmenia.app.feature.messaging.conversation;

import com.lanmenia.app.feature.messaging.conversation.util.FileDownloadHelper;
import unnamed.MessageListeners;
import dagger.Lazy;
import dagger.MembersInjector;
import unnamed.MessagesAnalytics;

public abstract class ConversationActivityInjector implements MembersInjector<ConversationActivity> {
    /**
     * The MessageListeners value goes into the activity's field named adapter, so that field must
     * accept this type.
     */
    public static void injectPrimaryHelper(ConversationActivity conversationActivity, MessageListeners messageListeners) {
        conversationActivity.adapter = messageListeners;
    }

    /**
     * The Lazy wrapper is stored rather than a helper, so no FileDownloadHelper is built until the
     * activity first calls get() on it.
     */
    public static void injectSecondaryHelper(ConversationActivity conversationActivity, Lazy<FileDownloadHelper> fileDownloadHelper) {
        conversationActivity.fileDownloadHelper = fileDownloadHelper;
    }

    public static void injectTertiaryHelper(ConversationActivity conversationActivity, MessagesAnalytics messagesAnalytics) {
        conversationActivity.messagesAnalytics = messagesAnalytics;
    }

    public static void injectReceiver(ConversationActivity conversationActivity, ConversationActivity.NotificationBroadcastReceiver notificationBroadcastReceiver) {
        conversationActivity.notificationBroadcastReceiver = notificationBroadcastReceiver;
    }

    public static void injectViewModel(ConversationActivity conversationActivity, ConversationViewModel conversationViewModel) {
        conversationActivity.viewModel = conversationViewModel;
    }
}
