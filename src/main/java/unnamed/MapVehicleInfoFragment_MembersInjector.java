/*
 * Static setters put the view model and the distance formatter into MapVehicleInfoFragment's
 * fields; the component runs them on each new fragment.
 */
package unnamed;

import com.lanmenia.app.ui.map_vehicle_info.MapVehicleInfoFragment;
import com.lanmenia.app.ui.map_vehicle_info.MapVehicleInfoViewModel;

/**
 * Sets the injected members of MapVehicleInfoFragment; the component calls these for each new instance.
 */
public final class MapVehicleInfoFragment_MembersInjector {
    private MapVehicleInfoFragment_MembersInjector() {
    }

    public static void injectViewModel(MapVehicleInfoFragment instance, MapVehicleInfoViewModel value) {
        instance.vm = value;
    }

    public static void injectDistanceFormatter(MapVehicleInfoFragment instance, DistanceFormatter value) {
        // The DistanceFormatter is stored in the field named metricsUtil.
        instance.metricsUtil = value;
    }
}
