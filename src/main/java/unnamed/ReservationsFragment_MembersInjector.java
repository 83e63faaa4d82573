package unnamed;

import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.ui.reservations.reservations_container.ReservationsFragment;
import retrofit2.Retrofit;

/**
 * Sets the injected members of ReservationsFragment; the component calls these for each new instance.
 */
public final class ReservationsFragment_MembersInjector {
    private ReservationsFragment_MembersInjector() {
    }

    public static void injectLoginManager(ReservationsFragment instance, LoginManager value) {
        instance.loginManager = value;
    }

    public static void injectApiClient(ReservationsFragment instance, Retrofit value) {
        instance.apiClient = value;
    }
}
