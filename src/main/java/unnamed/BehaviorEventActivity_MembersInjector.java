/*
 * Static setter that writes the analytics object into BehaviorEventActivity's field; the private
 * constructor keeps the class from being instantiated.
 */
package unnamed;

import com.lanmenia.app.ui.behavior.behavior_event.BehaviorEventActivity;

/**
 * Sets the injected members of BehaviorEventActivity; the component calls these for each new instance.
 */
public final class BehaviorEventActivity_MembersInjector {
    private BehaviorEventActivity_MembersInjector() {
    }

    public static void injectDrivingBehaviourAnalytics(BehaviorEventActivity instance, DrivingBehaviourAnalytics value) {
        instance.drivingBehaviourAnalytics = value;
    }
}
