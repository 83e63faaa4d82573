/*
 * Its one static method writes the analytics object straight into the activity's field, so that
 * field must be visible to this class.
 */
package unnamed;

import com.lanmenia.app.ui.login.LoginActivity;

/**
 * Sets the injected members of LoginActivity; the component calls these for each new instance.
 */
public final class LoginActivity_MembersInjector {
    private LoginActivity_MembersInjector() {
    }

    public static void injectLoginAnalytics(LoginActivity instance, LoginAnalytics value) {
        instance.loginAnalytics = value;
    }
}
