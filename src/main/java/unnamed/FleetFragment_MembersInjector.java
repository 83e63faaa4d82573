/*
 * Writes the login manager and the Retrofit client straight into FleetFragment's fields, one
 * static method each.
 */
package unnamed;

import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.fleet.FleetFragment;
import retrofit2.Retrofit;

/**
 * Sets the injected members of FleetFragment; the component calls these for each new instance.
 */
public final class FleetFragment_MembersInjector {
    private FleetFragment_MembersInjector() {
    }

    public static void injectLoginManager(FleetFragment instance, LoginManager value) {
        instance.loginManager = value;
    }

    public static void injectApiClient(FleetFragment instance, Retrofit value) {
        // The Retrofit value goes into the field named retrofit.
        instance.retrofit = value;
    }
}
