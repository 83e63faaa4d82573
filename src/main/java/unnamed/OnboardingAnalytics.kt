/*
 * Forwards two onboarding moments, success and view opened, to the analytics logger as fixed event
 * constants.
 */
package unnamed

import com.lanmenia.app.analytics.AnalyticsEvent

class OnboardingAnalytics(val analyticsSender: AnalyticsLogger) {

    fun logOnboardingSuccess() {
        analyticsSender.sendEvent(AnalyticsEvent.ONBOARDING_SUCCESS)
    }

    fun logOnboardingOpenView() {
        analyticsSender.sendEvent(AnalyticsEvent.ONBOARDING_OPEN_VIEW)
    }
}
