/*
 * Stores a Retrofit client and a LoginManager in NotificationSettingsActivity. injectApiClient
 * writes the Retrofit into the notifier field and injectLoginManager writes the loginManager
 * field, each independently.
 */
package unnamed;

import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.ui.settings.settings_notification.NotificationSettingsActivity;
import retrofit2.Retrofit;

/**
 * Sets the injected members of NotificationSettingsActivity; the component calls these for each new instance.
 */
public final class NotificationSettingsActivity_MembersInjector {
    private NotificationSettingsActivity_MembersInjector() {
    }

    public static void injectApiClient(NotificationSettingsActivity instance, Retrofit value) {
        instance.notifier = value;
    }

    public static void injectLoginManager(NotificationSettingsActivity instance, LoginManager value) {
        instance.loginManager = value;
    }
}
