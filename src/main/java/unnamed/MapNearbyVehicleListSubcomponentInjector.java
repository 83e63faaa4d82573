/*
 * Dagger Android contract: the Builder's create takes the fragment and returns a subcomponent
 * whose inject fills that one fragment's members.
 */
package unnamed;

import com.lanmenia.app.ui.map_nearby_vehicle_list.MapNearbyVehicleListFragment;
import dagger.android.AndroidInjector;

/**
 * Injects one MapNearbyVehicleListFragment with the members its subcomponent provides; the Builder makes one per instance.
 */
public interface MapNearbyVehicleListSubcomponentInjector extends AndroidInjector<MapNearbyVehicleListFragment> {

    /**
     * create returns this narrower subcomponent type in place of the generic AndroidInjector.
     */
    interface Builder extends AndroidInjector.Factory<MapNearbyVehicleListFragment> {
        @Override
        MapNearbyVehicleListSubcomponentInjector create(MapNearbyVehicleListFragment instance);
    }
}
