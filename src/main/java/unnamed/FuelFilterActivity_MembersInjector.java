/*
 * Assigns the CarDataUpdaterLiveData dependency by writing FuelFilterActivity's field directly, so
 * that field has to stay public.
 */
package unnamed;

import com.lanmenia.app.app.CarDataUpdaterLiveData;
import com.lanmenia.app.ui.menu.menu_fuel.filter.FuelFilterActivity;

/**
 * Sets the injected members of FuelFilterActivity; the component calls these for each new instance.
 */
public final class FuelFilterActivity_MembersInjector {
    private FuelFilterActivity_MembersInjector() {
    }

    public static void injectCarDataUpdaterLiveData(FuelFilterActivity instance, CarDataUpdaterLiveData value) {
        instance.carDataUpdaterLiveData = value;
    }
}
