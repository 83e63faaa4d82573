package unnamed;

import com.lanmenia.app.app.CarDataUpdaterLiveData;
import com.lanmenia.app.ui.menu.menu_fuel.FuelFragment;

/**
 * Sets the injected members of FuelFragment; the component calls these for each new instance.
 */
public final class FuelFragment_MembersInjector {
    private FuelFragment_MembersInjector() {
    }

    public static void injectCarDataUpdaterLiveData(FuelFragment instance, CarDataUpdaterLiveData value) {
        instance.carDataUpdaterLiveData = value;
    }
}
