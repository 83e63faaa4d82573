/*
 * Static setters for CarDataUpdaterLiveData: the connectivity state is passed to setCarsCache, and
 * the all-cars use case is written into the getAllCars field.
 */
package unnamed;

import com.lanmenia.app.app.CarDataUpdaterLiveData;

/**
 * Sets the injected members of CarDataUpdaterLiveData; the component calls these for each new instance.
 */
public final class CarDataUpdaterLiveData_MembersInjector {
    private CarDataUpdaterLiveData_MembersInjector() {
    }

    public static void injectConnectivityLiveData(CarDataUpdaterLiveData instance, ConnectivityStateLiveData value) {
        instance.setCarsCache(value);
    }

    public static void injectGetAllCarsUseCase(CarDataUpdaterLiveData instance, GetAllCarsUseCase value) {
        instance.getAllCars = value;
    }
}
