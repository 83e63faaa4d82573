/*
 * Every get calls the module's provideRouteApi again, so any reuse is up to the module or the
 * component. A null result throws NullPointerException from checkNotNullFromProvides.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides RoutesRepository from StorageModule.provideRouteApi.
 */
public final class RouteApiFactory implements Factory<RoutesRepository> {
    private final StorageModule module;

    public RouteApiFactory(StorageModule module) {
        this.module = module;
    }

    @Override
    public RoutesRepository get() {
        return Preconditions.checkNotNullFromProvides(module.provideRouteApi());
    }

    public static RouteApiFactory create(StorageModule module) {
        return new RouteApiFactory(module);
    }
}
