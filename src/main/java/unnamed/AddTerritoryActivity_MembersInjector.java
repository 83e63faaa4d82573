/*
 * Static setters that write each dependency straight into AddTerritoryActivity's fields, so those
 * fields can't be private; the private constructor keeps the class from being instantiated.
 */
package unnamed;

import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.ui.add_teritory.AddTerritoryActivity;
import com.lanmenia.app.utils.AppUpdater;
import retrofit2.Retrofit;

/**
 * Sets the injected members of AddTerritoryActivity; the component calls these for each new instance.
 */
public final class AddTerritoryActivity_MembersInjector {
    private AddTerritoryActivity_MembersInjector() {
    }

    public static void injectLoginManager(AddTerritoryActivity instance, LoginManager value) {
        instance.loginManager = value;
    }

    /**
     * Stores the Retrofit value in the activity's retrofit field.
     */
    public static void injectApiClient(AddTerritoryActivity instance, Retrofit value) {
        instance.retrofit = value;
    }

    public static void injectAppUpdater(AddTerritoryActivity instance, AppUpdater value) {
        instance.appUpdater = value;
    }
}
