// Stand-in for Firebase Cloud Messaging and Installations (push services of another company): the
// token this install would get, and its deletion, as completed tasks.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {

    private var token: String? = null

    fun getToken(): Task<String> {
        // Made locally and kept until deleteToken; FCM gets tokens from its servers.
        val current = token ?: "fcm-${java.util.UUID.randomUUID()}".also { token = it }
        return Tasks.forResult(current)
    }

    fun deleteToken(): Task<Void> {
        token = null
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
