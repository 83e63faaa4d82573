package unnamed

import com.lanmenia.app.analytics.AnalyticsEvent

/**
 * Each method logs exactly one fixed event through analyticsSender.
 */
class OnboardingAnalytics(val analyticsSender: AnalyticsLogger) {

    fun logOnboardingSuccess() {
        analyticsSender.log(AnalyticsEvent.ONBOARDING_SUCCESS)
    }

    fun logOnboardingOpenView() {
        analyticsSender.log(AnalyticsEvent.ONBOARDING_OPEN_VIEW)
    }
}
