/*
 * Supplies ApiRepository by calling the module's provideDestinationsApi with no inputs. A null
 * result throws at once rather than being injected.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides ApiRepository from StorageModule.provideDestinationsApi.
 */
public final class DestinationsApiFactory implements Factory<ApiRepository> {
    private final StorageModule module;

    public DestinationsApiFactory(StorageModule module) {
        this.module = module;
    }

    @Override
    public ApiRepository get() {
        return Preconditions.checkNotNullFromProvides(module.provideDestinationsApi());
    }

    public static DestinationsApiFactory create(StorageModule module) {
        return new DestinationsApiFactory(module);
    }
}
