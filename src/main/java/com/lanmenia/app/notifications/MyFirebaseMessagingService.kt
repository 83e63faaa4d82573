/*
 * Entry point for the app's pushes. onCreate injects the fields from the app's component before
 * any callback runs. onMessageReceived forwards the push's data map to App's NotificationHelper.
 * onNewToken asks AppUpdater to send the token to the server.
 */
package com.lanmenia.app.notifications

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.utils.AppUpdater
import javax.inject.Inject
import retrofit2.Retrofit

/**
 * Receives the app's pushes: each message's data goes to NotificationHelper; a new token is sent
 * to the server (AppUpdater sends it only while a session key exists).
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {
    @Inject
    lateinit var loginManager: LoginManager

    @Inject
    lateinit var apiClient: Retrofit

    override fun onCreate() {
        super.onCreate()
        App.instance.baseComponent.inject(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        App.instance.notificationHelper.handleNotification(this, message.data)
    }

    override fun onNewToken(token: String) {
        AppUpdater().sendFCMToken()
    }
}
