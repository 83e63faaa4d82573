/*
 * Turns chat push payloads into per-conversation notifications in two steps. First,
 * onMessageReceived parses the conversation id and rebroadcasts the title and body inside the app.
 * Second, handleMessage, reached later through the broadcast chain, builds and posts the
 * notification. The conversation id is the shared key: it is the notification id, the
 * PendingIntent request code and the id onClearNotificationIntent cancels. So a newer message for
 * the same conversation replaces the older notification, and nothing is posted while LoginManager
 * has no key.
 */
package com.lanmenia.app.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.feature.messaging.conversation.ConversationActivity
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

/**
 * Chat pushes. A received message is first offered to an open conversation screen as the ordered
 * broadcast "createMessagingNotification" (that screen may abort it); otherwise NotificationHelper's
 * receiver hands it to handleMessage, which shows it in the messaging channel, one notification per
 * conversation. "clearMessagingNotification" removes a conversation's notification.
 */
class MessagingNotifHandler(private val loginManager: LoginManager) {

    /** The push's "data" field: the conversation the message belongs to. */
    @JsonClass(generateAdapter = true)
    data class Data(val id: Int)

    fun onMessageReceived(context: Context, message: Map<String, String?>) {
        /**
         * A push without a "data" field, or whose data is JSON null, returns here without any
         * broadcast.
         */
        val data = message["data"]?.let { Moshi.Builder().build().adapter(Data::class.java).fromJson(it) } ?: return
        val intent = Intent("createMessagingNotification").setPackage(context.packageName)
            .putExtra("conversationId", data.id)
            .putExtra("title", message["title"])
            .putExtra("body", message["body"])
        /**
         * An ordered broadcast reaches receivers one at a time by priority, which is what lets an
         * earlier receiver stop it before the notification is built.
         */
        context.sendOrderedBroadcast(intent, null)
    }

    fun handleMessage(context: Context, intent: Intent) {
        // Checked when the notification is about to be shown, so a push arriving after logout
        // shows nothing.
        if (!loginManager.hasKey()) return
        // A missing extra gives 0, which is then used as both the notification id and the
        // conversation opened.
        val conversationId = intent.getIntExtra("conversationId", 0)
        val title = intent.getStringExtra("title")
        val open = Intent(context, ConversationActivity::class.java)
            .putExtras(ConversationActivity.buildExtras(conversationId, null, title))
        // The request code per conversation keeps one PendingIntent per chat, and
        // FLAG_UPDATE_CURRENT replaces its extras with the latest title.
        val notification = NotificationCompat.Builder(context, NotificationHelper.MESSAGING_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(intent.getStringExtra("body"))
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, conversationId, open,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .build()
        NotificationManagerCompat.from(context).notify(conversationId, notification)
    }

    fun onClearNotificationIntent(intent: Intent) {
        // Uses the application instance, so it works from any receiver; an intent without the
        // extra cancels id 0.
        NotificationManagerCompat.from(App.instance).cancel(intent.getIntExtra("conversationId", 0))
    }
}
