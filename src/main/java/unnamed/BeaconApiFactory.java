/*
 * Dagger factory that asks StorageModule for the beacon detail repository on each get. A null from
 * the module throws NullPointerException instead of being injected.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides BeaconDetailRepository from StorageModule.provideBeaconApi.
 */
public final class BeaconApiFactory implements Factory<BeaconDetailRepository> {
    private final StorageModule module;

    public BeaconApiFactory(StorageModule module) {
        this.module = module;
    }

    @Override
    public BeaconDetailRepository get() {
        return Preconditions.checkNotNullFromProvides(module.provideBeaconApi());
    }

    public static BeaconApiFactory create(StorageModule module) {
        return new BeaconApiFactory(module);
    }
}
