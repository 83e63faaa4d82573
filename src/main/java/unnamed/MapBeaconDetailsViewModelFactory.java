/*
 * Builds a MapBeaconDetailsViewModel from the beacon-detail use case, taking the use case from its
 * provider when get is called rather than when the factory is made.
 */
package unnamed;

import com.lanmenia.app.ui.map_beacon.GetBeaconDetailUseCase;
import com.lanmenia.app.ui.map_beacon.MapBeaconDetailsViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides a new MapBeaconDetailsViewModel on each get.
 */
public final class MapBeaconDetailsViewModelFactory implements Factory<MapBeaconDetailsViewModel> {
    private final Provider<GetBeaconDetailUseCase> getBeaconDetailProvider;

    public MapBeaconDetailsViewModelFactory(Provider<GetBeaconDetailUseCase> getBeaconDetailProvider) {
        this.getBeaconDetailProvider = getBeaconDetailProvider;
    }

    @Override
    public MapBeaconDetailsViewModel get() {
        // No instance is kept, so two calls give two view models.
        return new MapBeaconDetailsViewModel(getBeaconDetailProvider.get());
    }

    /**
     * Static entry that only wraps the constructor.
     */
    public static MapBeaconDetailsViewModelFactory create(Provider<GetBeaconDetailUseCase> getBeaconDetailProvider) {
        return new MapBeaconDetailsViewModelFactory(getBeaconDetailProvider);
    }
}
