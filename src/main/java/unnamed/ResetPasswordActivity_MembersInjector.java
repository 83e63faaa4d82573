package unnamed;

import com.lanmenia.app.ui.login.reset_password.ui.ResetPasswordActivity;

/**
 * Sets the injected members of ResetPasswordActivity; the component calls these for each new instance.
 */
public final class ResetPasswordActivity_MembersInjector {
    private ResetPasswordActivity_MembersInjector() {
    }

    public static void injectLoginAnalytics(ResetPasswordActivity instance, LoginAnalytics value) {
        instance.loginAnalytics = value;
    }
}
