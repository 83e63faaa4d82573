/*
 * The view model reports each done toggle with the service id and its new state.
 */
package unnamed

/** The services tab as its view model sees it: a service's done toggle and dimensions. */
interface MaintenanceDoneListener {
    fun onMaintenanceDone(id: String, done: Boolean)

    fun getDimensionPixelSize3(res: Int): Int
}
