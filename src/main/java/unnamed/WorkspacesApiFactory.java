/*
 * Dagger factory for the channels use case; get() defers to the module, which builds a new use
 * case over a new ApiBase each time.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides GetChannelsUseCase from WorkspacesModule.provideGetChannels.
 */
public final class WorkspacesApiFactory implements Factory<GetChannelsUseCase> {
    private final WorkspacesModule module;

    public WorkspacesApiFactory(WorkspacesModule module) {
        this.module = module;
    }

    @Override
    public GetChannelsUseCase get() {
        // A null from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideGetChannels());
    }

    public static WorkspacesApiFactory create(WorkspacesModule module) {
        return new WorkspacesApiFactory(module);
    }
}
