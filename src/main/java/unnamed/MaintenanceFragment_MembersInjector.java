/*
 * Two static setters write the login manager and fleet-management analytics straight into the
 * fragment's fields, so those fields must be visible to this class.
 */
package unnamed;

import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.ui.maintenance.maintenance_container.MaintenanceFragment;

/**
 * Sets the injected members of MaintenanceFragment; the component calls these for each new instance.
 */
public final class MaintenanceFragment_MembersInjector {
    private MaintenanceFragment_MembersInjector() {
    }

    public static void injectLoginManager(MaintenanceFragment instance, LoginManager value) {
        instance.loginManager = value;
    }

    public static void injectFleetManagementAnalytics(MaintenanceFragment instance, FleetManagementAnalytics value) {
        instance.fleetManagementAnalytics = value;
    }
}
