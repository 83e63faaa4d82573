package unnamed;

import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.ui.add_teritory.fragments.save.AddTerritorySaveFragment;
import retrofit2.Retrofit;

/**
 * Sets the injected members of AddTerritorySaveFragment; the component calls these for each new instance.
 */
public final class AddTerritorySaveFragment_MembersInjector {
    private AddTerritorySaveFragment_MembersInjector() {
    }

    public static void injectApiClient(AddTerritorySaveFragment instance, Retrofit value) {
        instance.retrofit = value;
    }

    public static void injectLoginManager(AddTerritorySaveFragment instance, LoginManager value) {
        instance.loginManager = value;
    }
}
