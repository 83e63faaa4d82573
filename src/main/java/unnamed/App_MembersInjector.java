package unnamed;

import com.lanmenia.app.app.App;
import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.localisation.LocalisationManager;
import com.lanmenia.app.notifications.NotificationHelper;
import com.lanmenia.app.utils.AppUpdater;
import dagger.android.DispatchingAndroidInjector;
import retrofit2.Retrofit;

/**
 * Sets the injected members of App; the component calls these for each new instance.
 */
public final class App_MembersInjector {
    private App_MembersInjector() {
    }

    public static void injectActivityInjector(App instance, DispatchingAndroidInjector<Object> value) {
        instance.dispatchingAndroidInjector = value;
    }

    public static void injectApiClient(App instance, Retrofit value) {
        instance.retrofit = value;
    }

    public static void injectLoginManager(App instance, LoginManager value) {
        instance.loginManager = value;
    }

    public static void injectAppUpdater(App instance, AppUpdater value) {
        instance.appUpdater = value;
    }

    public static void injectLocalisationManager(App instance, LocalisationManager value) {
        instance.localisationManager = value;
    }

    public static void injectNotificationHelper(App instance, NotificationHelper value) {
        instance.notificationHelper = value;
    }
}
