package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides CarRepository from StorageModule.provideCarApi.
 */
public final class CarApiFactory implements Factory<CarRepository> {
    private final StorageModule module;

    public CarApiFactory(StorageModule module) {
        this.module = module;
    }

    @Override
    public CarRepository get() {
        return Preconditions.checkNotNullFromProvides(module.provideCarApi());
    }

    public static CarApiFactory create(StorageModule module) {
        return new CarApiFactory(module);
    }
}
