/*
 * Per-fragment injector contract: the Builder takes one WorkspacesFragment and returns an injector
 * bound to that instance.
 */
package unnamed;

import com.lanmenia.app.feature.messaging.workspaces.WorkspacesFragment;
import dagger.android.AndroidInjector;

/**
 * Injects one WorkspacesFragment with the members its subcomponent provides; the Builder makes one per instance.
 */
public interface WorkspacesSubcomponentInjector extends AndroidInjector<WorkspacesFragment> {

    /**
     * The instance is given at creation, so the subcomponent's providers can pass this same
     * fragment to the module.
     */
    interface Builder extends AndroidInjector.Factory<WorkspacesFragment> {
        @Override
        WorkspacesSubcomponentInjector create(WorkspacesFragment instance);
    }
}
