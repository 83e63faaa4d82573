/*
 * Supplies CarBasicDataUseCase instances through the javax.inject Provider interface: get asks the
 * wrapped CarRepository provider for a repository and passes it to create, so every get call
 * builds a new use case.
 */
package unnamed;

import com.lanmenia.app.ui.distance_measurement.destination_search.car_list.CarBasicDataUseCase;
import javax.inject.Provider;

public final class CarListProviderFactory implements Provider<CarBasicDataUseCase> {

    public final Provider<CarRepository> source;

    public CarListProviderFactory(Provider<CarRepository> source) {
        this.source = source;
    }

    public static CarListProviderFactory of(Provider<CarRepository> source) {
        return new CarListProviderFactory(source);
    }

    public static CarBasicDataUseCase create(CarRepository carRepository) {
        return new CarBasicDataUseCase(carRepository);
    }

    @Override
    public CarBasicDataUseCase get() {
        // Whether successive use cases share one repository depends on how source itself is
        // scoped.
        return create(this.source.get());
    }
}
