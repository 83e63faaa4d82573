/*
 * Dagger Android contract for MapVehicleInfoFragment: the Builder's create receives the fragment
 * and returns the subcomponent that injects it, narrowing AndroidInjector's return type.
 */
package unnamed;

import com.lanmenia.app.ui.map_vehicle_info.MapVehicleInfoFragment;
import dagger.android.AndroidInjector;

/**
 * Injects one MapVehicleInfoFragment with the members its subcomponent provides; the Builder makes one per instance.
 */
public interface MapVehicleInfoSubcomponentInjector extends AndroidInjector<MapVehicleInfoFragment> {

    interface Builder extends AndroidInjector.Factory<MapVehicleInfoFragment> {
        @Override
        MapVehicleInfoSubcomponentInjector create(MapVehicleInfoFragment instance);
    }
}
