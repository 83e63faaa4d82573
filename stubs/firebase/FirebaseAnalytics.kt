// Stand-in for Firebase Analytics, a service of another company that needs a configured Firebase
// project: the members the app calls; events are not sent anywhere.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    fun logEvent(name: String, params: Bundle?) {}

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
