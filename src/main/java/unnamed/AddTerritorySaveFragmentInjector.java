package unnamed;

import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.ui.add_teritory.fragments.save.AddTerritorySaveFragment;

public abstract class AddTerritorySaveFragmentInjector implements FieldInjector {

    /**
     * Static setters that write dependencies straight into the fragment's fields, with no null
     * checks.
     */
    public static void injectLoginManager(AddTerritorySaveFragment instance, LoginManager loginManager) {
        instance.loginManager = loginManager;
    }

    public static void injectViewModel(AddTerritorySaveFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
