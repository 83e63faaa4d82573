/*
 * Dagger member-injection helpers, each of which assigns one dependency straight to a field of
 * RepairsFragment. The abstract class only groups these static setters.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.repairs.RepairsFragment;
import com.lanmenia.app.utils.AppUpdater;

import dagger.MembersInjector;
import retrofit2.Retrofit;

public abstract class RepairsFragmentInjector implements MembersInjector<RepairsFragment> {

    public static void injectLoginManager(@NonNull final RepairsFragment fragment, final LoginManager value) {
        fragment.loginManager = value;
    }

    /**
     * Stores the Retrofit instance in the fragment's retrofit field.
     */
    public static void injectApiClient(@NonNull final RepairsFragment fragment, final Retrofit value) {
        fragment.retrofit = value;
    }

    public static void injectAppUpdater(@NonNull final RepairsFragment fragment, final AppUpdater value) {
        fragment.appUpdater = value;
    }
}
