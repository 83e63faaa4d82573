/*
 * Static setters that assign the login manager and Retrofit directly to the fragment's fields,
 * which therefore cannot be private. The fields stay unset until these run.
 */
package unnamed;

import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.ui.menu.menu_reports.ReportsFragment;
import retrofit2.Retrofit;

/**
 * Sets the injected members of ReportsFragment; the component calls these for each new instance.
 */
public final class ReportsFragment_MembersInjector {
    private ReportsFragment_MembersInjector() {
    }

    public static void injectLoginManager(ReportsFragment instance, LoginManager value) {
        instance.loginManager = value;
    }

    /**
     * Despite the name, stores the value into the field retrofit.
     */
    public static void injectApiClient(ReportsFragment instance, Retrofit value) {
        instance.retrofit = value;
    }
}
