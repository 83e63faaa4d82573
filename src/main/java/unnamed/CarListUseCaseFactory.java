package unnamed;

import com.lanmenia.app.ui.distance_measurement.destination_search.car_list.CarBasicDataUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides a new CarBasicDataUseCase on each get.
 */
public final class CarListUseCaseFactory implements Factory<CarBasicDataUseCase> {
    private final Provider<CarRepository> repositoryProvider;

    public CarListUseCaseFactory(Provider<CarRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CarBasicDataUseCase get() {
        return new CarBasicDataUseCase(repositoryProvider.get());
    }

    public static CarListUseCaseFactory create(Provider<CarRepository> repositoryProvider) {
        return new CarListUseCaseFactory(repositoryProvider);
    }
}
