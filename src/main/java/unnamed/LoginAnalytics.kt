/*
 * Four calls cover opening the login screen, tapping login, opening the reset-password screen and
 * tapping reset; none takes arguments.
 */
package unnamed

import com.lanmenia.app.analytics.AnalyticsEvent

/**
 * The login screens' analytics: each method logs one fixed event.
 */
class LoginAnalytics(private val analyticsSender: AnalyticsLogger) {

    fun trackScreenView() {
        analyticsSender.sendEvent(AnalyticsEvent.LOGIN_OPEN_VIEW)
    }

    fun trackLoginAttempt() {
        analyticsSender.sendEvent(AnalyticsEvent.LOGIN_LOGIN_CLICK)
    }

    /**
     * Sends the reset-password screen's open event.
     */
    fun trackScreen() {
        analyticsSender.sendEvent(AnalyticsEvent.LOGIN_RESET_PASSWORD_OPEN_VIEW)
    }

    /**
     * Sends the reset tap event.
     */
    fun logClick() {
        analyticsSender.sendEvent(AnalyticsEvent.LOGIN_RESET_PASSWORD_RESET)
    }
}
