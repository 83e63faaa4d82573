/*
 * Dagger factory for WorkspacesViewModel; get() resolves the fragment and the ViewModel factory
 * and asks the module, which reuses the view model in the fragment's store when there is one.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import com.lanmenia.app.feature.messaging.workspaces.WorkspacesFragment;
import com.lanmenia.app.feature.messaging.workspaces.WorkspacesViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides WorkspacesViewModel from WorkspacesModule.provideViewModel.
 */
public final class WorkspacesViewModelFactory implements Factory<WorkspacesViewModel> {
    private final WorkspacesModule module;

    private final Provider<WorkspacesFragment> fragmentProvider;

    private final Provider<ViewModelProvider.Factory> factoryProvider;

    public WorkspacesViewModelFactory(WorkspacesModule module, Provider<WorkspacesFragment> fragmentProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public WorkspacesViewModel get() {
        // The ViewModel factory is built before the store is checked, so it is created even when
        // it won't be used; a null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideViewModel(fragmentProvider.get(), factoryProvider.get()));
    }

    public static WorkspacesViewModelFactory create(WorkspacesModule module, Provider<WorkspacesFragment> fragmentProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
        return new WorkspacesViewModelFactory(module, fragmentProvider, factoryProvider);
    }
}
