package unnamed;

import com.lanmenia.app.ui.maintenance.maintenance_detail.MaintenanceDetailActivity;

/**
 * Sets the injected members of MaintenanceDetailActivity; the component calls these for each new instance.
 */
public final class MaintenanceDetailActivity_MembersInjector {
    private MaintenanceDetailActivity_MembersInjector() {
    }

    public static void injectFleetManagementAnalytics(MaintenanceDetailActivity instance, FleetManagementAnalytics value) {
        instance.fleetManagementAnalytics = value;
    }
}
