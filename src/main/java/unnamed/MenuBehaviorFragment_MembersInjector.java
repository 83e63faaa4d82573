/*
 * Writes the given DrivingBehaviourAnalytics into MenuBehaviorFragment's drivingBehaviourAnalytics
 * field; the class has only this static method, and its private constructor prevents instances.
 */
package unnamed;

import com.lanmenia.app.ui.menu.menu_behaviour.MenuBehaviorFragment;

/**
 * Sets the injected members of MenuBehaviorFragment; the component calls these for each new instance.
 */
public final class MenuBehaviorFragment_MembersInjector {
    private MenuBehaviorFragment_MembersInjector() {
    }

    public static void injectDrivingBehaviourAnalytics(MenuBehaviorFragment instance, DrivingBehaviourAnalytics value) {
        instance.drivingBehaviourAnalytics = value;
    }
}
