/*
 * Writes the dependencies straight into fields of CarDetailCurrentlyFragment, so those fields must
 * be visible to this code. The private constructor leaves only the static setters.
 */
package unnamed;

import com.lanmenia.app.app.ConnectivityLiveData;
import com.lanmenia.app.ui.car.car_detail.fragments.currently.CarDetailCurrentlyFragment;

/**
 * Sets the injected members of CarDetailCurrentlyFragment; the component calls these for each new instance.
 */
public final class CarDetailCurrentlyFragment_MembersInjector {
    private CarDetailCurrentlyFragment_MembersInjector() {
    }

    public static void injectConnectivityLiveData(CarDetailCurrentlyFragment instance, ConnectivityLiveData value) {
        // The connectivity value goes into the field named networkStatusHelper.
        instance.networkStatusHelper = value;
    }

    public static void injectCarViewAnalytics(CarDetailCurrentlyFragment instance, CarViewAnalytics value) {
        instance.carViewAnalytics = value;
    }
}
