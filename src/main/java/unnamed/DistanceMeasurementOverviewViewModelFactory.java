/*
 * Builds the distance measurement overview view model for injection. Each get asks the direction
 * provider first and the formatter provider second, then passes both results to the view model's
 * constructor in that order.
 */
package unnamed;

import com.lanmenia.app.ui.distance_measurement.overview.DistanceMeasurementOverviewViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides a new DistanceMeasurementOverviewViewModel on each get.
 */
public final class DistanceMeasurementOverviewViewModelFactory implements Factory<DistanceMeasurementOverviewViewModel> {
    private final Provider<GetDirectionUseCase> getDirectionProvider;

    private final Provider<DistanceFormatter> distanceFormatterProvider;

    public DistanceMeasurementOverviewViewModelFactory(Provider<GetDirectionUseCase> getDirectionProvider, Provider<DistanceFormatter> distanceFormatterProvider) {
        this.getDirectionProvider = getDirectionProvider;
        this.distanceFormatterProvider = distanceFormatterProvider;
    }

    @Override
    public DistanceMeasurementOverviewViewModel get() {
        // Both providers are asked again on every call, so whether the two dependencies are shared
        // or new is decided by the providers, not by this factory.
        return new DistanceMeasurementOverviewViewModel(getDirectionProvider.get(), distanceFormatterProvider.get());
    }

    /**
     * create only wraps the constructor and does not call either provider, so no dependency is
     * built until get runs.
     */
    public static DistanceMeasurementOverviewViewModelFactory create(Provider<GetDirectionUseCase> getDirectionProvider, Provider<DistanceFormatter> distanceFormatterProvider) {
        return new DistanceMeasurementOverviewViewModelFactory(getDirectionProvider, distanceFormatterProvider);
    }
}
