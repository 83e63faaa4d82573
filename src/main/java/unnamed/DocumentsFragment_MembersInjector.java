/*
 * Writes injected objects straight into a DocumentsFragment's fields. Each static method sets
 * exactly one field, and none of them checks for null or for a value already set.
 */
package unnamed;

import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.documents.DocumentsFragment;
import com.lanmenia.app.utils.AppUpdater;
import retrofit2.Retrofit;

/**
 * Sets the injected members of DocumentsFragment; the component calls these for each new instance.
 */
public final class DocumentsFragment_MembersInjector {
    /**
     * The private constructor keeps the class from being instantiated, so only its static methods
     * are used.
     */
    private DocumentsFragment_MembersInjector() {
    }

    public static void injectApiClient(DocumentsFragment instance, Retrofit value) {
        instance.retrofit = value;
    }

    public static void injectLoginManager(DocumentsFragment instance, LoginManager value) {
        instance.loginManager = value;
    }

    public static void injectAppUpdater(DocumentsFragment instance, AppUpdater value) {
        instance.appUpdater = value;
    }
}
