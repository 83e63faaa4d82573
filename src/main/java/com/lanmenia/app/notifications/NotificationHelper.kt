/*
 * Turns push payloads, given as string maps, into system notifications, or hands message-type
 * payloads to MessagingNotifHandler. Constructing NotificationHelper creates the four notification
 * channels, copying user settings from legacy channel ids if they still exist. It also registers a
 * non-exported receiver that forwards messaging create and clear intents to the lazily obtained
 * handler. handleNotification is the entry point: it localizes the context to the user's language
 * and calls showNotification. That method derives a notification id and channel from the payload,
 * checks via Realm whether an alert's group is enabled, attaches a tap PendingIntent, and posts
 * only when POST_NOTIFICATIONS is granted.
 */
package com.lanmenia.app.notifications

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.AudioAttributes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.maintenance.maintenance_detail.MaintenanceDetailActivity
import com.lanmenia.app.ui.menu.menu_container.MenuFragmentActivity
import io.realm.Realm
import unnamed.AlertGroupRealm
import unnamed.LocaleContextHelper
import unnamed.Logger
import dagger.Lazy
import unnamed.StringResources
import unnamed.VibrationPatterns

/**
 * The messaging handler is wrapped in dagger Lazy, so it is only resolved when a message payload
 * or a messaging broadcast actually arrives.
 */
class NotificationHelper(app: App, loginManager: LoginManager, val messagingNotifHandler: Lazy<MessagingNotifHandler>){
    private val app: App = app
    private val loginManager: LoginManager = loginManager

    /**
     * Channels are created before anything can be posted, since notifications sent to a channel id
     * that does not exist are not shown on Android 8 and later.
     */
    init {
        createChannels()
        registerFallbackReceiver(app.applicationContext)
    }

    /**
     * Declared inner so it can read the helper's loginManager and messagingNotifHandler. Only the
     * create path needs a non-null context, which it localizes to the user's language; the clear
     * path uses only the intent.
     */
    private inner class NotificationFallbackReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return

            when(intent.action) {
                "createMessagingNotification" -> {
                    context ?: return
                    val mContext = LocaleContextHelper.createLocalizedContext(context, loginManager.getUserLanguage())
                    messagingNotifHandler.get().handleMessage(mContext, intent)
                }

                "clearMessagingNotification" -> {
                    messagingNotifHandler.get().onClearNotificationIntent(intent)
                }
            }
        }
    }

    /**
     * RECEIVER_NOT_EXPORTED keeps other apps from delivering these actions to the receiver.
     */
    private fun registerFallbackReceiver(context: Context) {
        val intentFilter = IntentFilter()
        intentFilter.apply {
            addAction("createMessagingNotification")
            addAction("clearAlertNotification")
            addAction("clearMessagingNotification")
        }

        context.registerReceiver(NotificationFallbackReceiver(), intentFilter, Context.RECEIVER_NOT_EXPORTED)
    }

    /**
     * A null title makes showNotification drop the payload, while a missing body falls back to an
     * empty string.
     */
    private fun getTitle(data: Map<String, String?>): String? {
        return data["title"]
    }

    private fun getBody(data: Map<String, String?>): String {
        return data["body"] ?: ""
    }

    /**
     * The id is a hash of payload fields, so a repeat with the same fields replaces the earlier
     * notification instead of stacking. For example, two alerts with equal title and body share
     * one id. Any other type yields null, which stops showNotification.
     */
    private fun notificationIdFor(notificationType: String, data: Map<String, String?>): Int? {
        return when(notificationType) {
            NOTIFICATION_ID_ALERT -> {
                (data["title"].orEmpty() + data["body"].orEmpty()).hashCode()
            }

            NOTIFICATION_ID_RELAY -> {
                (data["car_number"] + data["relay_title"]).hashCode()
            }

            NOTIFICATION_ID_MAINTENANCE -> {
                (data["car_number"].orEmpty() + data["service_title"].orEmpty()).hashCode()
            }

            else -> null
        }
    }

    /**
     * The empty-string branch is not reached from showNotification, because notificationIdFor has
     * already returned null for those types.
     */
    private fun channelIdFor(notificationType: String): String {
        return when(notificationType) {
            NOTIFICATION_ID_ALERT -> ALERT_CHANNEL_ID
            NOTIFICATION_ID_RELAY -> RELAY_CHANNEL_ID
            NOTIFICATION_ID_MAINTENANCE -> MAINTENANCE_CHANNEL_ID
            else -> ""
        }
    }

    /**
     * Only alerts can be suppressed: an alert is hidden when its group is stored and not
     * enabled. A missing group, or a null groupname, still shows the alert.
     */
    private fun shouldShowNotification(notificationType: String, data: Map<String, String?>): Boolean {
        if (notificationType != NOTIFICATION_ID_ALERT) { return true }

        val groupId = data["groupname"]
        // The Realm instance is closed before returning, and enabled is read while it is still
        // open.
        Realm.getDefaultInstance().apply {
            val group = where(AlertGroupRealm::class.java).equalTo("groupId", groupId).findFirst()
            val shouldShow = group == null || group.enabled
            close()
            return shouldShow
        }

    }

    /**
     * Each check returns silently after logging, in this order: missing type, missing title,
     * unknown type, then an alert whose group is disabled.
     */
    private fun showNotification(context: Context, loginManager: LoginManager, data: Map<String, String?>) {
        val notificationTypeId = data["notification_type_id"]

        Logger.log("Notification ID: $notificationTypeId")

        notificationTypeId ?: return

        val contentTitle = getTitle(data)
        Logger.log("Notification title: $contentTitle")
        if (contentTitle == null) { return }

        val notificationId = notificationIdFor(notificationTypeId, data) ?: return
        val contentBody = getBody(data)
        val channelId = channelIdFor(notificationTypeId)

        val shouldShow = shouldShowNotification(notificationTypeId, data)
        Logger.log("Determined Id: $notificationId, Should show: $shouldShow")

        if (shouldShow == false) { return }

        // On Android 8 and later the channel's own sound, vibration and importance settings take
        // precedence over those set on the builder.
        val builder = NotificationCompat.Builder(context, channelId)
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setAutoCancel(true)
            .setContentText(contentBody)
            .setContentTitle(contentTitle)
            .setLights(ContextCompat.getColor(context, R.color.colorPrimary), 1000, 1000)
            .setSmallIcon(R.drawable.ic_notification)
            .setSound(loginManager.getNotificationTone())
            .setVibrate(VibrationPatterns.getPattern(loginManager.getNotificationVibrate()))
            .setPriority(NotificationManager.IMPORTANCE_HIGH)

        // A null intent leaves the notification without a tap action, for example a maintenance
        // payload without car_id.
        createContentIntent(context, notificationTypeId, data, notificationId)?.let {
            builder.setContentIntent(it)
        }

        // BigTextStyle lets a long body expand. If the permission is not granted, the notification
        // is dropped without any signal.
        with(NotificationCompat.BigTextStyle(builder).build() ?: return) {
            if (ContextCompat.checkSelfPermission(
                    App.instance.applicationContext,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Posting with an id that is already shown replaces that notification.
                NotificationManagerCompat.from(context).notify(notificationId, this)
            }
        }
    }

    // This only handles activity opening
    private fun createContentIntent(context: Context, notificationTypeId: String, data: Map<String, String?>, notificationId: Int): PendingIntent? {
        return when(notificationTypeId) {
            NOTIFICATION_ID_ALERT -> {
                val intent = Intent(context, MenuFragmentActivity::class.java).apply {
                    putExtra("action", 4)
                }
                PendingIntent.getActivity(context, notificationId, intent, FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            }

            NOTIFICATION_ID_RELAY -> {
                val intent = Intent(context, MenuFragmentActivity::class.java)
                intent.putExtra("action", 1)
                return PendingIntent.getActivity(context, notificationId, intent, FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            }

            NOTIFICATION_ID_MAINTENANCE -> {
                // Both notification_type and car_id must be present, otherwise there is no tap
                // action.
                if (!data.containsKey("notification_type")) { return null }

                val carId = data["car_id"] ?: return null
                val carNumber = data["car_number"].orEmpty()
                val carLabel = data["car_label"].orEmpty()
                // For example, car_number "12" and car_label "Van" give "12 Van"; a missing label
                // gives "12 " with a trailing space.
                val carTitle = "$carNumber $carLabel"

                // "licence" opens tab 3, and any other value, including a missing one, opens tab
                // 1.
                val tabToOpen = if (data["notification_type"].orEmpty() == "licence") {
                    3
                } else {
                    1
                }

                val intent = Intent()
                intent.setClass(context, MaintenanceDetailActivity::class.java)
                intent.putExtras(MaintenanceDetailActivity.createExtras(carId, carTitle, tabToOpen))

                // The back stack comes from the manifest parents of MaintenanceDetailActivity, so
                // Back leads to its parent. The root intent gets action 2, and an activity without
                // a declared parent throws.
                val maintenanceIntent = TaskStackBuilder.create(context)
                    .addParentStack(MaintenanceDetailActivity::class.java)
                    .run {
                        getIntent(0)?.apply { putExtra("action", 2) }
                            ?: throw IllegalStateException("Maintenance activity without parent")
                        addNextIntent(intent)
                    }

                // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with the same request code
                // before creating this one.
                maintenanceIntent.getPendingIntent(notificationId, PendingIntent.FLAG_CANCEL_CURRENT or FLAG_IMMUTABLE)
            }

            else -> null
        }
    }

    /**
     * All channels share the same defaults: high importance, red light, vibration, no badge and
     * the default notification sound.
     */
    private fun createChannel(channelId: String, resId: Int, audioAttributes: AudioAttributes): NotificationChannel {
        val issueChannel = NotificationChannel(channelId, StringResources.getString(resId), NotificationManager.IMPORTANCE_HIGH).apply {
            lightColor = Color.RED
            enableLights(true)
            enableVibration(true)
            setShowBadge(false)
            setSound(android.provider.Settings.System.DEFAULT_NOTIFICATION_URI, audioAttributes)
        }

        return issueChannel;
    }

    /**
     * If the notification service is unavailable, no channels are created.
     */
    private fun createChannels() {
        val notificationManager = app.getSystemService(Service.NOTIFICATION_SERVICE) as NotificationManager? ?: return

        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
            .build()


        val channels = listOf(
            createChannel(ALERT_CHANNEL_ID, R.string.alert, audioAttributes),
            createChannel(RELAY_CHANNEL_ID, R.string.relay, audioAttributes),
            createChannel(MAINTENANCE_CHANNEL_ID, R.string.maintenance, audioAttributes),
            createChannel(MESSAGING_CHANNEL_ID, R.string.messaging, audioAttributes)
        )

        with(notificationManager) {
            // Migration runs only while the legacy alert channel still exists, and it deletes that
            // channel, so later launches skip it.
            if(getNotificationChannel(LEGACY_ALERT_CHANNEL_ID) != null) {
                migrateChannelSettings(this, channels)
            }

            // Creation comes after migration because the system ignores changed sound or
            // importance when an existing channel id is created again. Copied settings only take
            // effect on the first creation.
            createNotificationChannels(channels)
        }
    }

    /**
     * Each of the three new channels takes importance, lights, vibration and sound from its legacy
     * counterpart, which is then deleted. The messaging channel has no legacy id and falls through
     * unchanged.
     */
    private fun migrateChannelSettings(manager: NotificationManager, channels: List<NotificationChannel>) {
        channels.forEach { newChannel ->
            when(newChannel.id) {
                RELAY_CHANNEL_ID -> {
                    val oldChannel = manager.getNotificationChannel(LEGACY_RELAY_CHANNEL_ID)
                    newChannel.apply {
                        importance = oldChannel.importance
                        lightColor = oldChannel.lightColor
                        vibrationPattern = oldChannel.vibrationPattern
                        enableLights(oldChannel.shouldShowLights())
                        enableVibration(oldChannel.shouldVibrate())
                        setSound(oldChannel.sound, oldChannel.audioAttributes)
                    }

                    manager.deleteNotificationChannel(LEGACY_RELAY_CHANNEL_ID)
                }

                MAINTENANCE_CHANNEL_ID -> {
                    val oldChannel = manager.getNotificationChannel(LEGACY_MAINTENANCE_CHANNEL_ID)
                    newChannel.apply {
                        importance = oldChannel.importance
                        lightColor = oldChannel.lightColor
                        vibrationPattern = oldChannel.vibrationPattern
                        enableLights(oldChannel.shouldShowLights())
                        enableVibration(oldChannel.shouldVibrate())
                        setSound(oldChannel.sound, oldChannel.audioAttributes)
                    }

                    manager.deleteNotificationChannel(LEGACY_MAINTENANCE_CHANNEL_ID)
                }

                ALERT_CHANNEL_ID -> {
                    val oldChannel = manager.getNotificationChannel(LEGACY_ALERT_CHANNEL_ID)
                    newChannel.apply {
                        importance = oldChannel.importance
                        lightColor = oldChannel.lightColor
                        vibrationPattern = oldChannel.vibrationPattern
                        enableLights(oldChannel.shouldShowLights())
                        enableVibration(oldChannel.shouldVibrate())
                        setSound(oldChannel.sound, oldChannel.audioAttributes)
                    }

                    manager.deleteNotificationChannel(LEGACY_ALERT_CHANNEL_ID)
                }
            }
        }
    }

    /**
     * A payload without a type is ignored. Message payloads are dropped unless the user enabled
     * message notifications, and they receive the unlocalized context.
     */
    fun handleNotification(context: Context, message: Map<String, String?>) {
        val notificationTypeId = message["notification_type_id"] ?: return
        if (notificationTypeId == NOTIFICATION_ID_MESSAGE) {
            if (loginManager.isNotifyMessage()) messagingNotifHandler.get().onMessageReceived(context, message)
        } else {
            showNotification(LocaleContextHelper.createLocalizedContext(context, loginManager.getUserLanguage()), loginManager, message)
        }
    }

    /**
     * Alert, relay and maintenance share one string for channel id and payload type. Messaging
     * uses "messaging" for the channel but "message" for the type.
     */
    companion object {
        const val ALERT_CHANNEL_ID = "alert"
        const val NOTIFICATION_ID_ALERT = "alert"

        const val RELAY_CHANNEL_ID = "relay"
        const val NOTIFICATION_ID_RELAY = "relay"

        const val MAINTENANCE_CHANNEL_ID = "maintenance"
        const val NOTIFICATION_ID_MAINTENANCE = "maintenance"

        const val MESSAGING_CHANNEL_ID = "messaging"
        const val NOTIFICATION_ID_MESSAGE = "message"

        @Deprecated("Channel ID is obsolete, migrate settings to new channel")
        const val LEGACY_ALERT_CHANNEL_ID = "com.livegps.channel.alerts"

        @Deprecated("Channel ID is obsolete, migrate settings to new channel")
        const val LEGACY_RELAY_CHANNEL_ID = "com.livegps.channel.relay"

        @Deprecated("Channel ID is obsolete, migrate settings to new channel")
        const val LEGACY_MAINTENANCE_CHANNEL_ID = "com.livegps.channel.maintenance"
    }
}
