/*
 * Adds only a Context getter to the handling of route stop taps.
 */
package unnamed

import android.content.Context

/** The route detail screen as its view model sees it: it opens a tapped route or stop. */
interface RoutesDetailView : RouteStopClickListener {
    fun getContext(): Context
}
