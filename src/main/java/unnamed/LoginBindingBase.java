/*
 * Serves as the base of the login screen's binding: the subclass finds the views and passes them
 * to the constructor, which stores each in a public final field that the screen reads directly.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmenia.ui.Button;
import com.lanmenia.ui.EditText;
import com.lanmenia.ui.login.PrivacyPolicy;

/**
 * Views of layout/activity_login, in the order LoginBinding passes them; orUseText is absent from
 * layouts without the single sign-on row.
 */
public abstract class LoginBindingBase extends ViewDataBinding {
    /**
     * The binding of the included logo header, not a view itself.
     */
    public final AppLogoHeaderBinding appLogoHeader;
    public final View headerContainer;
    public final TextView forgotPassword;
    public final Button loginButton;
    public final EditText password;
    public final PrivacyPolicy privacyPolicy;
    public final Button ssoButton;
    /**
     * Absent from some layouts, so callers must check it for null before use.
     */
    public final TextView orUseText;
    public final EditText username;

    protected LoginBindingBase(DataBindingComponent component, View root, int localFieldCount,
            AppLogoHeaderBinding appLogoHeader, View headerContainer, TextView forgotPassword, Button loginButton,
            EditText password, PrivacyPolicy privacyPolicy, Button ssoButton, TextView orUseText, EditText username) {
        // localFieldCount tells ViewDataBinding how many observable fields this layout tracks.
        super(component, root, localFieldCount);
        this.appLogoHeader = appLogoHeader;
        this.headerContainer = headerContainer;
        this.forgotPassword = forgotPassword;
        this.loginButton = loginButton;
        this.password = password;
        this.privacyPolicy = privacyPolicy;
        this.ssoButton = ssoButton;
        this.orUseText = orUseText;
        this.username = username;
    }
}
