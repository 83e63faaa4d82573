/*
 * Callback that receives a tapped route's id together with the view that was tapped.
 */
package unnamed

import android.view.View

interface RouteClickListener {
    fun onClick(routeId: String, view: View)
}
