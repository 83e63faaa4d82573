package unnamed;

import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.repairs.RepairsFragment;
import com.lanmenia.app.utils.AppUpdater;
import retrofit2.Retrofit;

/**
 * Sets the injected members of RepairsFragment; the component calls these for each new instance.
 */
public final class RepairsFragment_MembersInjector {
    private RepairsFragment_MembersInjector() {
    }

    public static void injectApiClient(RepairsFragment instance, Retrofit value) {
        instance.retrofit = value;
    }

    public static void injectLoginManager(RepairsFragment instance, LoginManager value) {
        instance.loginManager = value;
    }

    public static void injectAppUpdater(RepairsFragment instance, AppUpdater value) {
        instance.appUpdater = value;
    }
}
