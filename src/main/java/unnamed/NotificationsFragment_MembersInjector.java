/*
 * Stores a Retrofit client in NotificationsFragment's retrofit field and a LoginManager in its
 * loginManager field. The two static methods are independent, and the class cannot be
 * instantiated.
 */
package unnamed;

import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.ui.notifications.menu.NotificationsFragment;
import retrofit2.Retrofit;

/**
 * Sets the injected members of NotificationsFragment; the component calls these for each new instance.
 */
public final class NotificationsFragment_MembersInjector {
    private NotificationsFragment_MembersInjector() {
    }

    public static void injectApiClient(NotificationsFragment instance, Retrofit value) {
        instance.retrofit = value;
    }

    public static void injectLoginManager(NotificationsFragment instance, LoginManager value) {
        instance.loginManager = value;
    }
}
