/*
 * Assigns the given PlacesClient straight to the fragment's placesClient field, for Dagger member
 * injection to call on each fragment instance.
 */
package unnamed;

import dagger.MembersInjector;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.lanmenia.app.ui.distance_measurement.destination_search.address_list.AddressListFragment;

public abstract class AddressListFragmentMembersInjector
      implements MembersInjector {

   public static void injectPlacesClient(AddressListFragment instance, PlacesClient placesClient) {
    instance.placesClient = placesClient;
  }
}
