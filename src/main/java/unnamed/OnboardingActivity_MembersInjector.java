/*
 * Static setters that assign each dependency directly to a field of the activity, so those fields
 * cannot be private. Nothing is checked here, and each field stays unset until its setter runs.
 */
package unnamed;

import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.ui.onboarding.OnboardingActivity;
import retrofit2.Retrofit;

/**
 * Sets the injected members of OnboardingActivity; the component calls these for each new instance.
 */
public final class OnboardingActivity_MembersInjector {
    private OnboardingActivity_MembersInjector() {
    }

    public static void injectLoginManager(OnboardingActivity instance, LoginManager value) {
        instance.loginManager = value;
    }

    /**
     * Named for the API client, but it stores the value into the field retrofit.
     */
    public static void injectApiClient(OnboardingActivity instance, Retrofit value) {
        instance.retrofit = value;
    }

    public static void injectOnboardingAnalytics(OnboardingActivity instance, OnboardingAnalytics value) {
        instance.onBoardingAnalytics = value;
    }
}
