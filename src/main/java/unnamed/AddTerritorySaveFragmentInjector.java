package unnamed;

import dagger.MembersInjector;
import retrofit2.Retrofit;
import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.ui.add_teritory.fragments.save.AddTerritorySaveFragment;

public abstract class AddTerritorySaveFragmentInjector implements MembersInjector {

    /**
     * Static setters that write dependencies straight into the fragment's fields, with no null
     * checks.
     */
    public static void injectLoginManager(AddTerritorySaveFragment instance, LoginManager loginManager) {
        instance.loginManager = loginManager;
    }

    public static void injectApiClient(AddTerritorySaveFragment instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
