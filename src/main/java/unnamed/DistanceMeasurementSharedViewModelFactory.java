/*
 * Supplies the shared destination-search view model for injection; it has no dependencies, so get
 * calls the no-argument constructor and keeps nothing between calls.
 */
package unnamed;

import com.lanmenia.app.ui.distance_measurement.destination_search.DistanceMeasurementSharedViewModel;
import dagger.internal.Factory;

/**
 * Provides a new DistanceMeasurementSharedViewModel on each get.
 */
public final class DistanceMeasurementSharedViewModelFactory implements Factory<DistanceMeasurementSharedViewModel> {
    public DistanceMeasurementSharedViewModelFactory() {
    }

    @Override
    public DistanceMeasurementSharedViewModel get() {
        // Each call returns a distinct object, so any sharing between screens has to come from how
        // the caller scopes or keeps it.
        return new DistanceMeasurementSharedViewModel();
    }

    public static DistanceMeasurementSharedViewModelFactory create() {
        return new DistanceMeasurementSharedViewModelFactory();
    }
}
