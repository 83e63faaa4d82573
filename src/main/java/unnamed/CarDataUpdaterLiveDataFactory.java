/*
 * Dagger factory that calls the module's provider method with the App from its provider.
 * checkNotNullFromProvides throws if that method returns null, so get never returns null. Each
 * call yields a new instance, as the module constructs one every time.
 */
package unnamed;

import com.lanmenia.app.app.App;
import com.lanmenia.app.app.CarDataUpdaterLiveData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides CarDataUpdaterLiveData from CarDataModule.provideCarDataUpdaterLiveData.
 */
public final class CarDataUpdaterLiveDataFactory implements Factory<CarDataUpdaterLiveData> {
    private final CarDataModule module;

    private final Provider<App> appProvider;

    public CarDataUpdaterLiveDataFactory(CarDataModule module, Provider<App> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public CarDataUpdaterLiveData get() {
        return Preconditions.checkNotNullFromProvides(module.provideCarDataUpdaterLiveData(appProvider.get()));
    }

    public static CarDataUpdaterLiveDataFactory create(CarDataModule module, Provider<App> appProvider) {
        return new CarDataUpdaterLiveDataFactory(module, appProvider);
    }
}
