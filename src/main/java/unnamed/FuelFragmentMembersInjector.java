/*
 * Dagger member-injection helper that assigns the car data updater to a fuel fragment's field.
 */
package unnamed;

import dagger.MembersInjector;
import com.lanmenia.app.app.CarDataUpdaterLiveData;
import com.lanmenia.app.ui.menu.menu_fuel.FuelFragment;

public abstract class FuelFragmentMembersInjector implements MembersInjector {
   public static void injectCarDataUpdater(FuelFragment instance, CarDataUpdaterLiveData carDataUpdater) {
      instance.carDataUpdaterLiveData = carDataUpdater;
   }
}
