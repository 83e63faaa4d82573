/*
 * Static setters that write the car data updater and the behaviour analytics straight into
 * BehaviorFragment's fields. Each sets one field independently of the other, so the order of calls
 * does not matter.
 */
package unnamed;

import com.lanmenia.app.app.CarDataUpdaterLiveData;
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.BehaviorFragment;

/**
 * Sets the injected members of BehaviorFragment; the component calls these for each new instance.
 */
public final class BehaviorFragment_MembersInjector {
    private BehaviorFragment_MembersInjector() {
    }

    public static void injectCarDataUpdaterLiveData(BehaviorFragment instance, CarDataUpdaterLiveData value) {
        instance.carDataUpdaterLiveData = value;
    }

    public static void injectDrivingBehaviourAnalytics(BehaviorFragment instance, DrivingBehaviourAnalytics value) {
        instance.drivingBehaviourAnalytics = value;
    }
}
