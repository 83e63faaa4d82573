package unnamed;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.lanmenia.app.ui.distance_measurement.destination_search.address_list.AddressListFragment;

/**
 * Sets the injected members of AddressListFragment; the component calls these for each new instance.
 */
public final class AddressListFragment_MembersInjector {
    private AddressListFragment_MembersInjector() {
    }

    public static void injectPlacesClient(AddressListFragment instance, PlacesClient value) {
        instance.placesClient = value;
    }
}
