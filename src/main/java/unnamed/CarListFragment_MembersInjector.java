/*
 * Writes the map markers LiveData straight into a field of CarListFragment, so that field must be
 * reachable from here. The private constructor leaves only the static setter.
 */
package unnamed;

import com.lanmenia.app.ui.distance_measurement.destination_search.car_list.CarListFragment;
import com.lanmenia.app.ui.menu.menu_car_map.MapMarkersLiveData;

/**
 * Sets the injected members of CarListFragment; the component calls these for each new instance.
 */
public final class CarListFragment_MembersInjector {
    private CarListFragment_MembersInjector() {
    }

    public static void injectMapMarkersLiveData(CarListFragment instance, MapMarkersLiveData value) {
        instance.mapMarkersLiveData = value;
    }
}
