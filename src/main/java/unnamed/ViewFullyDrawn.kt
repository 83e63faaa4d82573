/*
 * Stores a FullyDrawnOwner on a view under the report_drawn tag key, replacing any earlier value.
 */
package unnamed

import android.view.View

fun View.setFullyDrawnReporterOwner(fullyDrawnReporterOwner: FullyDrawnOwner) {
    setTag(AppResourceIds.report_drawn, fullyDrawnReporterOwner)
}
