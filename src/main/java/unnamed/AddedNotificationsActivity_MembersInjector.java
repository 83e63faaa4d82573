/*
 * Static setters that Dagger's generated component uses to fill the injected fields of
 * AddedNotificationsActivity: the login manager, the Retrofit client and the app updater. Each
 * only assigns its field, so the fields stay unset until the component's inject call has run for
 * that instance.
 */
package unnamed;

import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.ui.notifications.added_notifications.AddedNotificationsActivity;
import com.lanmenia.app.utils.AppUpdater;
import retrofit2.Retrofit;

/**
 * Sets the injected members of AddedNotificationsActivity; the component calls these for each new instance.
 */
public final class AddedNotificationsActivity_MembersInjector {
    private AddedNotificationsActivity_MembersInjector() {
    }

    public static void injectLoginManager(AddedNotificationsActivity instance, LoginManager value) {
        instance.loginManager = value;
    }

    public static void injectApiClient(AddedNotificationsActivity instance, Retrofit value) {
        instance.retrofit = value;
    }

    public static void injectAppUpdater(AddedNotificationsActivity instance, AppUpdater value) {
        instance.appUpdater = value;
    }
}
