/*
 * Two static setters place the login manager and Retrofit client into the activity's fields, in
 * whichever order the caller uses.
 */
package unnamed;

import com.lanmenia.app.MainActivity;
import com.lanmenia.app.app.LoginManager;
import retrofit2.Retrofit;

/**
 * Sets the injected members of MainActivity; the component calls these for each new instance.
 */
public final class MainActivity_MembersInjector {
    private MainActivity_MembersInjector() {
    }

    public static void injectLoginManager(MainActivity instance, LoginManager value) {
        instance.loginManager = value;
    }

    public static void injectApiClient(MainActivity instance, Retrofit value) {
        // Fills the field named retrofit.
        instance.retrofit = value;
    }
}
