/*
 * Static helpers that write a login manager and a Retrofit client straight into a
 * ReservationsFragment's fields, with no null checks on either argument.
 */
package unnamed;

import dagger.MembersInjector;
import retrofit2.Retrofit;
import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.ui.reservations.reservations_container.ReservationsFragment;

public abstract class FragmentDependencyInjector implements MembersInjector {
  public static void injectLoginManager(ReservationsFragment instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectApiClient(ReservationsFragment instance, Retrofit apiClient) {
    instance.apiClient = apiClient;
  }
}
