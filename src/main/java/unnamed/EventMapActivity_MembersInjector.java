/*
 * Writes each dependency straight into a field of EventMapActivity, one static method per field;
 * no method reads another's field, so they can run in any order.
 */
package unnamed;

import com.lanmenia.app.app.CarDataUpdaterLiveData;
import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.ui.event_map.EventMapActivity;
import com.lanmenia.app.utils.AppUpdater;
import retrofit2.Retrofit;

/**
 * Sets the injected members of EventMapActivity; the component calls these for each new instance.
 */
public final class EventMapActivity_MembersInjector {
    /**
     * Only static methods are used, so no instance is ever made.
     */
    private EventMapActivity_MembersInjector() {
    }

    public static void injectLoginManager(EventMapActivity instance, LoginManager value) {
        instance.loginManager = value;
    }

    public static void injectAppUpdater(EventMapActivity instance, AppUpdater value) {
        instance.appUpdater = value;
    }

    public static void injectCarDataUpdaterLiveData(EventMapActivity instance, CarDataUpdaterLiveData value) {
        // The value lands in the field named carDataUpdater.
        instance.carDataUpdater = value;
    }

    public static void injectMapAnalytics(EventMapActivity instance, MapAnalytics value) {
        instance.mapAnalytics = value;
    }
}
