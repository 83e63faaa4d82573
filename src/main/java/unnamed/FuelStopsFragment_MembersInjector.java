/*
 * Writes the GetChangesUseCase dependency directly into FuelStopsFragment's getFuelChanges field,
 * which therefore has to stay public.
 */
package unnamed;

import com.lanmenia.app.ui.fuel.fragments.stops.FuelStopsFragment;

/**
 * Sets the injected members of FuelStopsFragment; the component calls these for each new instance.
 */
public final class FuelStopsFragment_MembersInjector {
    private FuelStopsFragment_MembersInjector() {
    }

    public static void injectGetFuelChangesUseCase(FuelStopsFragment instance, GetChangesUseCase value) {
        instance.getFuelChanges = value;
    }
}
