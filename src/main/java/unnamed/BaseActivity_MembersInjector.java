/*
 * Static setters that Dagger's component calls to fill BaseActivity's injected fields, one setter
 * per field. They only assign, so the fields stay unset until inject has run. The LiveData objects
 * come from the graph, so every activity injected from the same graph receives whatever instances
 * the graph provides.
 */
package unnamed;

import com.lanmenia.app.app.CarDataUpdaterLiveData;
import com.lanmenia.app.app.ConnectivityLiveData;
import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.base.BaseActivity;
import com.lanmenia.app.ui.menu.menu_car_map.MapMarkersLiveData;
import retrofit2.Retrofit;

/**
 * Sets the injected members of BaseActivity; the component calls these for each new instance.
 */
public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    public static void injectViewModelFactory(BaseActivity instance, ViewModelFactory value) {
        instance.viewModelFactory = value;
    }

    public static void injectLoginManager(BaseActivity instance, LoginManager value) {
        instance.loginManager = value;
    }

    public static void injectApiClient(BaseActivity instance, Retrofit value) {
        instance.retrofit = value;
    }

    public static void injectCarDataUpdaterLiveData(BaseActivity instance, CarDataUpdaterLiveData value) {
        instance.carDataUpdaterLiveData = value;
    }

    public static void injectMapMarkersLiveData(BaseActivity instance, MapMarkersLiveData value) {
        instance.mapMarkersLiveData = value;
    }

    public static void injectConnectivityLiveData(BaseActivity instance, ConnectivityLiveData value) {
        instance.connectivityLiveData = value;
    }
}
