/*
 * Passes all three constructor arguments straight to ClusterManagerBase and adds nothing.
 */
package unnamed

import android.content.Context

class MarkerAwareContainer(
    c: Context?,map: EW?,markerManager: Fb0) : ClusterManagerBase(c, map, markerManager){


}
