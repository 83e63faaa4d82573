/*
 * The presenter drives the view through these calls. It turns progress on and off, adds and
 * removes rows, reads, restores and clears the checked rows, starts the action mode and reports
 * that a logout is needed.
 */
package unnamed

import android.view.ActionMode
import com.lanmenia.app.ui.notifications.added_notifications.domain.model.List
import java.util.HashMap

/**
 * The added alerts list as its presenter sees it: loaded rows, the checked rows and the action
 * mode that deletes them.
 */
interface NotificationsView {
    fun attachPresenter(presenter: NotificationsPresenter)

    fun isActive(): Boolean

    fun showProgress(show: Boolean)

    /**
     * List here is the imported domain model type, so each element is one alert row, not a
     * collection.
     */
    fun addItems(list: MutableList<List>)

    /**
     * Takes the given rows out of the list and offers to undo.
     */
    fun removeItems(items: MutableList<List>)

    /**
     * Checked rows are keyed by the row object, and restoreSelection takes a map of the same
     * shape.
     */
    fun getSelectedItems(): HashMap<List, Any?>

    fun restoreSelection(items: HashMap<List, Any?>)

    fun clearSelection()

    fun startActionMode(): ActionMode?

    fun setActionModeStatusBar(invert: Boolean)

    fun onNotificationSelected(notif: List)

    fun onLogoutRequired()
}
