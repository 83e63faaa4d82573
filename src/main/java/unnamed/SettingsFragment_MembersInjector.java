/*
 * Writes six dependencies onto a SettingsFragment's fields, one static setter per field: Retrofit,
 * LoginManager, AppUpdater, the car-data and map-marker live data, and MoreAnalytics. Each field
 * keeps its default null until its setter has run for that instance.
 */
package unnamed;

import com.lanmenia.app.app.CarDataUpdaterLiveData;
import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.ui.menu.menu_car_map.MapMarkersLiveData;
import com.lanmenia.app.ui.menu.menu_settings.SettingsFragment;
import com.lanmenia.app.utils.AppUpdater;
import retrofit2.Retrofit;

/**
 * Sets the injected members of SettingsFragment; the component calls these for each new instance.
 */
public final class SettingsFragment_MembersInjector {
    private SettingsFragment_MembersInjector() {
    }

    public static void injectLoginManager(SettingsFragment instance, LoginManager value) {
        instance.loginManager = value;
    }

    public static void injectAppUpdater(SettingsFragment instance, AppUpdater value) {
        instance.appUpdater = value;
    }

    public static void injectApiClient(SettingsFragment instance, Retrofit value) {
        instance.retrofit = value;
    }

    /**
     * The field written is named carDataUpdated, which does not match the parameter's type name,
     * so renaming it on the fragment side must also be done here.
     */
    public static void injectCarDataUpdaterLiveData(SettingsFragment instance, CarDataUpdaterLiveData value) {
        instance.carDataUpdated = value;
    }

    public static void injectMapMarkersLiveData(SettingsFragment instance, MapMarkersLiveData value) {
        instance.mapMarkersLiveData = value;
    }

    public static void injectMoreAnalytics(SettingsFragment instance, MoreAnalytics value) {
        instance.moreAnalytics = value;
    }
}
