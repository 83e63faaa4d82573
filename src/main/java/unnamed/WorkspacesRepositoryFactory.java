/*
 * Dagger factory for the workspaces ViewModelProvider.Factory; get() resolves App and the channels
 * use case and has the module wrap them in an anonymous factory.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import com.lanmenia.app.app.App;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides ViewModelProvider.Factory from WorkspacesModule.provideViewModelFactory.
 */
public final class WorkspacesRepositoryFactory implements Factory<ViewModelProvider.Factory> {
    private final WorkspacesModule module;

    private final Provider<App> appProvider;

    private final Provider<GetChannelsUseCase> getChannelsProvider;

    public WorkspacesRepositoryFactory(WorkspacesModule module, Provider<App> appProvider, Provider<GetChannelsUseCase> getChannelsProvider) {
        this.module = module;
        this.appProvider = appProvider;
        this.getChannelsProvider = getChannelsProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // Nothing from App is read at this point, only when the returned factory creates the view
        // model; a null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(appProvider.get(), getChannelsProvider.get()));
    }

    public static WorkspacesRepositoryFactory create(WorkspacesModule module, Provider<App> appProvider, Provider<GetChannelsUseCase> getChannelsProvider) {
        return new WorkspacesRepositoryFactory(module, appProvider, getChannelsProvider);
    }
}
