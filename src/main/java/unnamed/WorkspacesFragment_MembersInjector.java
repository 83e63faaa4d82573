/*
 * Static setters for WorkspacesFragment's viewModel and adapter fields; they assign directly with
 * no checks, and a later call replaces the earlier value.
 */
package unnamed;

import com.lanmenia.app.feature.messaging.workspaces.WorkspacesFragment;
import com.lanmenia.app.feature.messaging.workspaces.WorkspacesViewModel;

/**
 * Sets the injected members of WorkspacesFragment; the component calls these for each new instance.
 */
public final class WorkspacesFragment_MembersInjector {
    private WorkspacesFragment_MembersInjector() {
    }

    public static void injectViewModel(WorkspacesFragment instance, WorkspacesViewModel value) {
        instance.viewModel = value;
    }

    public static void injectAdapter(WorkspacesFragment instance, WorkspaceListAdapter value) {
        instance.adapter = value;
    }
}
