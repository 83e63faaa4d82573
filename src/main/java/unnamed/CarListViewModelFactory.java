/*
 * Dagger factory that builds a CarListViewModel from the use case its provider supplies. create
 * only wraps the provider and does not call it.
 */
package unnamed;

import com.lanmenia.app.ui.distance_measurement.destination_search.car_list.CarBasicDataUseCase;
import com.lanmenia.app.ui.distance_measurement.destination_search.car_list.CarListViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides a new CarListViewModel on each get.
 */
public final class CarListViewModelFactory implements Factory<CarListViewModel> {
    private final Provider<CarBasicDataUseCase> getCarBasicDataProvider;

    public CarListViewModelFactory(Provider<CarBasicDataUseCase> getCarBasicDataProvider) {
        this.getCarBasicDataProvider = getCarBasicDataProvider;
    }

    @Override
    public CarListViewModel get() {
        // The provider is asked again on every get, so whether view models share one use case
        // depends on the provider's scope.
        return new CarListViewModel(getCarBasicDataProvider.get());
    }

    public static CarListViewModelFactory create(Provider<CarBasicDataUseCase> getCarBasicDataProvider) {
        return new CarListViewModelFactory(getCarBasicDataProvider);
    }
}
