/*
 * Presenter for the alert list. It loads alerts into the view and handles multi-select, where the
 * selection count opens or closes an ActionMode and the delete action hides the checked rows. The
 * hidden rows are kept as a pending set in selectedItems and are sent for deletion only when the
 * next delete starts or the listing refreshes; clearSelectionSnapshot puts them back instead.
 * Server calls go through the shared UseCaseHandler, and their callbacks touch the view only while
 * view.isActive() is true, with errors passed to ApiErrorHandler.handleError.
 */
package unnamed

import com.lanmenia.app.base.usecase.UseCaseHandler
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import com.livegps.R
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.notifications.added_notifications.domain.model.AlertListingResponse
import com.lanmenia.app.ui.notifications.added_notifications.domain.model.List

class NotificationsPresenterImpl(
    private val view: NotificationsView,
    private val loginManager: LoginManager,
    private val alertService: AlertTypeService,
    private val apiErrorHandler: ApiErrorHandler
) : NotificationsPresenter {

    private val requestExecutor: UseCaseHandler = UseCaseHandler.getInstance()
    /**
     * Holds rows removed from the view but not yet deleted on the server, or null when nothing is
     * pending. The ids of its keys are what the delete request sends.
     */
    private var selectedItems: HashMap<List, Any?>? = null
    private var actionMode: ActionMode? = null

    /**
     * Replaced by setAlerts. Item clicks are looked up here, so they find nothing until loadAlerts
     * succeeds.
     */
    private var alerts: kotlin.collections.List<List> = mutableListOf()

    init {
        // Registers this presenter with the view as soon as it is built, before any other call.
        view.attachPresenter(this)
    }

    override fun refresh() {
        onListingRefresh()
    }

    override fun onListingRefresh() {
        // A refresh commits the pending removal by sending it, rather than restoring the rows.
        if (selectedItems != null) {
            markSelectedAsRead()
        }
    }


    override fun createItemListener(): OnItemClickListener {
        return object : OnItemClickListener {
            override fun onItemClick(id: String) {
                // The clicked id arrives as a string and is compared with each alert's Int id; if
                // nothing matches, the click is ignored.
                val list = alerts.find { it.id == id.parseIntSafe() }

                list?.let {
                    view.onNotificationSelected(it)
                }
            }
        }
    }

    override fun clearSelectionSnapshot() {
        // This is the undo path: the pending rows go back into the view and nothing is sent.
        selectedItems?.let {
            view.restoreSelection(it)
        }

        selectedItems = null
    }

    override fun createActionModeCallback(): ActionMode.Callback {
        return object : ActionMode.Callback {
            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                Logger.logD("onActionItemClicked")

                val itemId = item?.itemId

                when (itemId) {
                    R.id.action_delete -> deleteView()
                }

                // Returns true for every item, even those other than action_delete, which do
                // nothing.
                return true
            }

            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                Logger.logD("onCreateActionMode")
                mode?.menuInflater?.inflate(R.menu.notifications_all, menu)
                menu?.findItem(R.id.action_delete)?.setIconTint()
                menu?.findItem(R.id.action_delete)?.title = R.string.delete.localized()

                return true
            }

            override fun onDestroyActionMode(mode: ActionMode?) {
                Logger.logD("onDestroyActionMode")
                // However the action mode closes, the view's selection is cleared and the status
                // bar is reset.
                clearSelectionMode()
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                Logger.logD("onPrepareActionMode")
                return true
            }

        }
    }

    override fun createSelectionCountListener(): AlertSelection.SelectionListener {
        return object : AlertSelection.SelectionListener {
            override fun onCountChanged(i: Int) {
                Logger.logD("count is $i")

                // Example: a count of 3 with no mode open starts one, switches the status bar and
                // titles it "3 selected". A later count of 2 only changes the title, and a count
                // of 0 finishes the mode.
                if (i > 0) {
                    if (actionMode != null) {
                        actionMode?.let {
                            it.title = "$i " + StringResources.getString(R.string.selected)
                        }
                    } else {
                        actionMode = view.startActionMode()

                        view.setActionModeStatusBar(true)

                        actionMode?.let {
                            it.title = "$i " + StringResources.getString(R.string.selected)
                        }
                    }
                } else { // nothing selected
                    if (actionMode != null) {
                        actionMode?.finish()
                        actionMode = null
                    }
                }
            }
        }
    }

    override fun loadAlerts() {
        val c = AlertListingRequest(alertService)

        view.showProgress(true)
        requestExecutor.execute(
            c,
            AlertListingRequest.RequestValues(loginManager.getKey(), loginManager.getUserLanguage()),
            object : UseCase.RequestCallback {
                override fun onSuccess(response: Any) {
                    // The response is cast to UseCaseResponse and its value to
                    // AlertListingResponse; any other type throws ClassCastException.
                    response as ApiCallHandler.UseCaseResponse

                    if (view.isActive()) {
                        view.showProgress(false)

                        setAlerts(response.value as AlertListingResponse)

                        // The stored count is the size of this listing.
                        loginManager.setAddedAlertCount((response.value as AlertListingResponse).list.size)
                    }
                }

                override fun onError(e: Throwable?) {
                    if (view.isActive()) {
                        view.showProgress(false)
                        apiErrorHandler.handleError(e)
                    }
                }
            }
        )
    }

    /**
     * Sends the ids of the pending removed items. Success drops the pending set. A failure while
     * the view is active restores the items and reports the error. A set removed since is left
     * pending.
     */
    fun markSelectedAsRead() {
        val c = DeleteAlertUseCase(alertService)
        // Keeps the set being sent, so each callback can compare it by identity (===) with
        // whatever is pending when the callback runs.
        val items = selectedItems

        requestExecutor.execute(
            c,
            DeleteAlertUseCase.DeleteAlertRequestValues(
                loginManager.getKey(),
                getSelectedIds()
            ),
            object : UseCase.RequestCallback {
                override fun onSuccess(response: Any) {
                    if (getSelectedItems() === items) setSelectedItems(null)
                }

                override fun onError(e: Throwable?) {
                    // While the view is inactive, the error is not reported and the set stays
                    // pending.
                    if (view.isActive()) {
                        items?.let {
                            view.restoreSelection(it)
                        }

                        if (getSelectedItems() === items) setSelectedItems(null)

                        apiErrorHandler.handleError(e)
                    }
                }
            }
        )
    }

    fun deleteView() {
        // An earlier pending set is sent first, because the field is about to be replaced by the
        // new selection.
        if (selectedItems != null) {
            markSelectedAsRead()
        }

        // The view's current selection becomes the new pending set. If it is null, the view gets
        // an empty list to remove.
        selectedItems = view.getSelectedItems()

        // The checked rows leave the list until the delete is sent or undone.
        view.removeItems(selectedItems?.keys?.toMutableList() ?: mutableListOf())

        // Ends the action mode and clears the checkboxes once the rows are hidden.
        clearSelectionMode()
    }

    fun clearSelectionMode() {
        actionMode?.finish()
        actionMode = null

        view.clearSelection()
        view.setActionModeStatusBar(false)
    }

    /**
     * Collects the id of each pending key. With no pending set the list is empty, so the request
     * carries no ids.
     */
    fun getSelectedIds(): ArrayList<Int> {
        val ids = ArrayList<Int>()
        selectedItems?.let { map ->
            for ((key) in map) {
                ids.add(key.id)
            }
        }
        return ids
    }

    fun getActionMode(): ActionMode? {
        return actionMode
    }

    fun getErrorHandler(): ApiErrorHandler {
        return apiErrorHandler
    }

    fun getLoginManager(): LoginManager {
        return loginManager
    }

    fun getAlerts(): kotlin.collections.List<List> {
        return alerts
    }

    fun getSelectedItems(): HashMap<List, Any?>? {
        return selectedItems
    }

    fun getView(): NotificationsView {
        return view
    }

    /**
     * The same list is stored for click lookups and handed to view.addItems.
     */
    fun setAlerts(response: AlertListingResponse) {
        alerts = response.list

        view.addItems(response.list)
    }

    fun setActionMode(f: ActionMode?) {
        this.actionMode = f
    }

    fun setSelectedItems(g: HashMap<List, Any?>?) {
        this.selectedItems = g
    }
}
