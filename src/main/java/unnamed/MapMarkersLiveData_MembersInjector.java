/*
 * Static setters write the connectivity LiveData and the marker use case straight into
 * MapMarkersLiveData's fields; each setter touches one field, so they can run in either order.
 */
package unnamed;

import com.lanmenia.app.ui.menu.menu_car_map.MapMarkersLiveData;

/**
 * Sets the injected members of MapMarkersLiveData; the component calls these for each new instance.
 */
public final class MapMarkersLiveData_MembersInjector {
    private MapMarkersLiveData_MembersInjector() {
    }

    public static void injectConnectivityLiveData(MapMarkersLiveData instance, ConnectivityStateLiveData value) {
        // The connectivity value is stored in the field named networkStatusHelper.
        instance.networkStatusHelper = value;
    }

    public static void injectGetCarsMarkersUseCase(MapMarkersLiveData instance, GetCarsMarkersUseCase value) {
        instance.getAllMarkers = value;
    }
}
