/*
 * Contract that the alerts list view calls: loading and refreshing, listeners for item clicks and
 * selection counts, the action mode callback, and dropping the saved selection.
 */
package unnamed

import android.view.ActionMode

/**
 * The added alerts list's logic: loading, selection and the delete that can be undone.
 */
interface NotificationsPresenter {
    fun loadAlerts()

    fun refresh()

    fun onListingRefresh()

    fun createItemListener(): OnItemClickListener

    fun createSelectionCountListener(): AlertSelection.SelectionListener

    fun createActionModeCallback(): ActionMode.Callback

    fun clearSelectionSnapshot()
}
