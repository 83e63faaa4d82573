// Stand-in for Firebase Cloud Messaging's service (a push service of another company): the two
// callbacks the app's messaging service overrides. Nothing delivers pushes here; tests call them.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}

/** A received push: its data key/value pairs. */
class RemoteMessage(val data: Map<String, String>)
