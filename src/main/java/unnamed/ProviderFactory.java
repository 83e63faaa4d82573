/*
 * Adapts StorageModule.provideCarRepository() to a Provider. create() and the constructor only
 * store the module, and the repository is requested when get() calls the static provideInstance.
 */
package unnamed;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider that asks StorageModule for a CarRepository on every get().
 */
public final class ProviderFactory implements Provider<CarRepository> {
    public final StorageModule provider;

    public ProviderFactory(StorageModule provider) {
        this.provider = provider;
    }

    public static ProviderFactory create(StorageModule provider) {
        return new ProviderFactory(provider);
    }

    public static CarRepository provideInstance(StorageModule provider) {
        // Throws instead of returning null if the module yields null.
        return Preconditions.checkNotNullFromProvides(provider.provideCarRepository());
    }

    @Override
    public CarRepository get() {
        return provideInstance(provider);
    }
}
