// Stand-in for Firebase Crashlytics (crash reporting of another company): keeps the custom keys the
// app sets, reports nothing.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {

    val customKeys = HashMap<String, String>()

    /**
     * Only String values here; Crashlytics also has overloads for booleans and numbers.
     */
    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    fun log(message: String) {}

    fun recordException(throwable: Throwable) {}

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
