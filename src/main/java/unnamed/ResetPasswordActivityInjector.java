/*
 * Dagger members-injection helper whose static method stores the given LoginAnalytics in the
 * activity's loginAnalytics field.
 */
package unnamed;

import dagger.MembersInjector;
import com.lanmenia.app.ui.login.reset_password.ui.ResetPasswordActivity;

public abstract class ResetPasswordActivityInjector implements MembersInjector {

    public static void injectPasswordResponse(ResetPasswordActivity resetPasswordActivity, LoginAnalytics loginAnalytics) {
        resetPasswordActivity.loginAnalytics = loginAnalytics;
    }
}
