/*
 * Dagger factory for the beacon search view model. Each get takes a GetBeaconsUseCase from its
 * provider and builds a new BeaconsSearchViewModel around it. Nothing is cached here, so every
 * call returns a distinct instance.
 */
package unnamed;

import com.lanmenia.app.ui.beacons_search.BeaconsSearchViewModel;
import com.lanmenia.app.ui.beacons_search.GetBeaconsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides a new BeaconsSearchViewModel on each get.
 */
public final class BeaconsSearchViewModelFactory implements Factory<BeaconsSearchViewModel> {
    private final Provider<GetBeaconsUseCase> getBeaconsProvider;

    public BeaconsSearchViewModelFactory(Provider<GetBeaconsUseCase> getBeaconsProvider) {
        this.getBeaconsProvider = getBeaconsProvider;
    }

    @Override
    public BeaconsSearchViewModel get() {
        return new BeaconsSearchViewModel(getBeaconsProvider.get());
    }

    public static BeaconsSearchViewModelFactory create(Provider<GetBeaconsUseCase> getBeaconsProvider) {
        return new BeaconsSearchViewModelFactory(getBeaconsProvider);
    }
}
