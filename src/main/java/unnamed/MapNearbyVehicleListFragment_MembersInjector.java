/*
 * Writes the shared map markers LiveData into MapNearbyVehicleListFragment's field; the component
 * calls it on each new fragment, so the field is set only once injection has run.
 */
package unnamed;

import com.lanmenia.app.ui.map_nearby_vehicle_list.MapNearbyVehicleListFragment;
import com.lanmenia.app.ui.menu.menu_car_map.MapMarkersLiveData;

/**
 * Sets the injected members of MapNearbyVehicleListFragment; the component calls these for each new instance.
 */
public final class MapNearbyVehicleListFragment_MembersInjector {
    private MapNearbyVehicleListFragment_MembersInjector() {
    }

    public static void injectMapMarkersLiveData(MapNearbyVehicleListFragment instance, MapMarkersLiveData value) {
        instance.mapMarkersLiveData = value;
    }
}
