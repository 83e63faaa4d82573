/*
 * Dagger members-injection helper whose static method stores the given FleetManagementAnalytics in
 * the activity's field, replacing any earlier value.
 */
package unnamed;

import dagger.MembersInjector;
import com.lanmenia.app.ui.maintenance.maintenance_detail.MaintenanceDetailActivity;

public abstract class MaintenanceDetailActivityInjector implements MembersInjector {

    public static void injectDetail(MaintenanceDetailActivity maintenanceDetailActivity, FleetManagementAnalytics fleetManagementAnalytics) {
        maintenanceDetailActivity.fleetManagementAnalytics = fleetManagementAnalytics;
    }
}
