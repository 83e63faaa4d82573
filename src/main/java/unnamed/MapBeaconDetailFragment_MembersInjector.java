/*
 * Two static setters write the view-model factory and the distance formatter straight into the
 * fragment's fields.
 */
package unnamed;

import com.lanmenia.app.ui.map_beacon.MapBeaconDetailFragment;

/**
 * Sets the injected members of MapBeaconDetailFragment; the component calls these for each new instance.
 */
public final class MapBeaconDetailFragment_MembersInjector {
    private MapBeaconDetailFragment_MembersInjector() {
    }

    public static void injectViewModelFactory(MapBeaconDetailFragment instance, ViewModelFactory value) {
        instance.viewModelFactory = value;
    }

    public static void injectDistanceFormatter(MapBeaconDetailFragment instance, DistanceFormatter value) {
        // The distance formatter goes into the field named metricsUtil.
        instance.metricsUtil = value;
    }
}
