/*
 * Static setters that Dagger's generated component uses to fill AddedNotificationsFragment's
 * Retrofit client and login manager. Each only assigns its field, which stays unset until inject
 * has run.
 */
package unnamed;

import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.ui.notifications.added_notifications.AddedNotificationsFragment;
import retrofit2.Retrofit;

/**
 * Sets the injected members of AddedNotificationsFragment; the component calls these for each new instance.
 */
public final class AddedNotificationsFragment_MembersInjector {
    private AddedNotificationsFragment_MembersInjector() {
    }

    public static void injectApiClient(AddedNotificationsFragment instance, Retrofit value) {
        instance.retrofit = value;
    }

    public static void injectLoginManager(AddedNotificationsFragment instance, LoginManager value) {
        instance.loginManager = value;
    }
}
