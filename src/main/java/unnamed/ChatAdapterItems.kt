/*
 * Returns a new LoaderItem on every call, for the list's loading row.
 */
package unnamed

/** Rows the car chat list shows besides its messages. */
object ChatAdapterItems {
    fun loadingItem() = LoaderItem()
}
