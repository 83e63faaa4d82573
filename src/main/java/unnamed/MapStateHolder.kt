/*
 * Defines the callback contract through which the route list reports a picked row.
 */
package unnamed

/** The route map's selection as the route list sees it. */
object MapStateHolder {
    interface MapState {
        /** A route (type 3) or stop row was picked in the list; the map highlights it. */
        fun onItemSelected(type: Int, id: String)
    }
}
