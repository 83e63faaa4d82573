/*
 * Three static setters write the Retrofit client, app updater and login manager straight into the
 * fragment's fields; each may be called alone and overwrites what was there.
 */
package unnamed;

import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.ui.maintenance.maintenance_detail.fragments.car.MDetailCarFragment;
import com.lanmenia.app.utils.AppUpdater;
import retrofit2.Retrofit;

/**
 * Sets the injected members of MDetailCarFragment; the component calls these for each new instance.
 */
public final class MDetailCarFragment_MembersInjector {
    private MDetailCarFragment_MembersInjector() {
    }

    public static void injectApiClient(MDetailCarFragment instance, Retrofit value) {
        // Fills the field named retrofit.
        instance.retrofit = value;
    }

    public static void injectAppUpdater(MDetailCarFragment instance, AppUpdater value) {
        instance.appUpdater = value;
    }

    public static void injectLoginManager(MDetailCarFragment instance, LoginManager value) {
        instance.loginManager = value;
    }
}
