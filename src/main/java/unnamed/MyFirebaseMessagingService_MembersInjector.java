/*
 * Stores a LoginManager and a Retrofit client in MyFirebaseMessagingService's loginManager and
 * apiClient fields. Each static method sets one field, independently of the other.
 */
package unnamed;

import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.notifications.MyFirebaseMessagingService;
import retrofit2.Retrofit;

/**
 * Sets the injected members of MyFirebaseMessagingService; the component calls these for each new instance.
 */
public final class MyFirebaseMessagingService_MembersInjector {
    private MyFirebaseMessagingService_MembersInjector() {
    }

    public static void injectLoginManager(MyFirebaseMessagingService instance, LoginManager value) {
        instance.loginManager = value;
    }

    public static void injectApiClient(MyFirebaseMessagingService instance, Retrofit value) {
        instance.apiClient = value;
    }
}
