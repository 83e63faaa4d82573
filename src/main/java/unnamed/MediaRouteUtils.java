/*
 * Static helper that returns routes.getSessionInfo(id) unchanged, typed as the platform's
 * RoutingSessionInfo.
 */
package unnamed;

import android.media.RoutingSessionInfo;

public abstract class MediaRouteUtils {
    public static RoutingSessionInfo getSessionInfo(androidx.mediarouter.media.c routes, String id) {
        return routes.getSessionInfo(id);
    }
}
