/*
 * Assigns three dependencies directly onto a ServicesFragment's fields: the Retrofit instance, the
 * LoginManager and the AppUpdater. Each static method writes one field and nothing else. A field
 * stays null until its method has run for that instance, and the order of the calls does not
 * matter.
 */
package unnamed;

import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.services.ServicesFragment;
import com.lanmenia.app.utils.AppUpdater;
import retrofit2.Retrofit;

/**
 * Sets the injected members of ServicesFragment; the component calls these for each new instance.
 */
public final class ServicesFragment_MembersInjector {
    private ServicesFragment_MembersInjector() {
    }

    public static void injectApiClient(ServicesFragment instance, Retrofit value) {
        instance.retrofit = value;
    }

    public static void injectLoginManager(ServicesFragment instance, LoginManager value) {
        instance.loginManager = value;
    }

    public static void injectAppUpdater(ServicesFragment instance, AppUpdater value) {
        instance.appUpdater = value;
    }
}
