/*
 * Static setters that write BehaviorMapFragment's injected fields: the login manager, the Retrofit
 * instance, the car data updater and the behaviour analytics. Each call sets one field, so they
 * can run in any order.
 */
package unnamed;

import com.lanmenia.app.app.CarDataUpdaterLiveData;
import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.BehaviorMapFragment;
import retrofit2.Retrofit;

/**
 * Sets the injected members of BehaviorMapFragment; the component calls these for each new instance.
 */
public final class BehaviorMapFragment_MembersInjector {
    private BehaviorMapFragment_MembersInjector() {
    }

    public static void injectLoginManager(BehaviorMapFragment instance, LoginManager value) {
        instance.loginManager = value;
    }

    /**
     * The method is named injectApiClient, but the Retrofit value it receives goes into the field
     * named retrofit.
     */
    public static void injectApiClient(BehaviorMapFragment instance, Retrofit value) {
        instance.retrofit = value;
    }

    public static void injectCarDataUpdaterLiveData(BehaviorMapFragment instance, CarDataUpdaterLiveData value) {
        instance.carDataUpdater = value;
    }

    public static void injectDrivingBehaviourAnalytics(BehaviorMapFragment instance, DrivingBehaviourAnalytics value) {
        instance.drivingBehaviourAnalytics = value;
    }
}
