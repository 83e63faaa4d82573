/*
 * Creates LoginViewModel for a ViewModelProvider, taking the Retrofit instance, login manager and
 * app updater from the App singleton and wrapping a Firebase Analytics instance in LoginAnalytics;
 * any other requested class ends in IllegalArgumentException.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.login.LoginViewModel

class LoginViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of LoginViewModel, which the
        // unchecked cast then satisfies.
        if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            val apiService = App.instance.retrofit
            val userManager = App.instance.loginManager
            val appUpdater = App.instance.appUpdater
            val analyticsLogger =
                LoginAnalytics(AnalyticsLogger(FirebaseAnalytics.getInstance(App.instance.applicationContext)))
            return LoginViewModel(apiService, userManager, appUpdater, analyticsLogger) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
