/*
 * Dagger factory for the workspace list adapter. get() resolves the fragment, then its view model,
 * and hands both to the module, which connects the adapter's taps to the view model's navigator.
 */
package unnamed;

import com.lanmenia.app.feature.messaging.workspaces.WorkspacesFragment;
import com.lanmenia.app.feature.messaging.workspaces.WorkspacesViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides WorkspaceListAdapter from WorkspacesModule.provideAdapter.
 */
public final class WorkspacesAdapterFactory implements Factory<WorkspaceListAdapter> {
    private final WorkspacesModule module;

    private final Provider<WorkspacesFragment> fragmentProvider;

    private final Provider<WorkspacesViewModel> viewModelProvider;

    public WorkspacesAdapterFactory(WorkspacesModule module, Provider<WorkspacesFragment> fragmentProvider, Provider<WorkspacesViewModel> viewModelProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public WorkspaceListAdapter get() {
        // A null from the module throws NullPointerException; each call builds a new adapter, and
        // anything holding an earlier adapter keeps that one.
        return Preconditions.checkNotNullFromProvides(module.provideAdapter(fragmentProvider.get(), viewModelProvider.get()));
    }

    public static WorkspacesAdapterFactory create(WorkspacesModule module, Provider<WorkspacesFragment> fragmentProvider, Provider<WorkspacesViewModel> viewModelProvider) {
        return new WorkspacesAdapterFactory(module, fragmentProvider, viewModelProvider);
    }
}
