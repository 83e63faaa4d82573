/*
 * Shows the user's alerts and acts as the view for a NotificationsPresenter, passing events
 * between the presenter and a RecyclerView adapter. onViewCreated injects dependencies and builds
 * the presenter; the presenter field is filled only by attachPresenter. It then sets up the
 * toolbar, the list and the add button before asking for alerts. The presenter drives the list
 * through addItems, removeItems and restoreSelection, and each of these recomputes the empty
 * state. Adding or editing an alert opens AddNotificationActivity for a result, and only a
 * successful result reloads the list.
 */
package com.lanmenia.app.ui.notifications.added_notifications

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ActionMode
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.livegps.R
import com.lanmenia.app.MainActivity
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.ui.notifications.add_notification.AddNotificationActivity
import com.lanmenia.app.ui.notifications.added_notifications.domain.model.List
import io.realm.Realm
import java.util.HashMap
import javax.inject.Inject
import unnamed.AddedNotificationsAdapter
import unnamed.AddedNotificationsFragmentBinding
import unnamed.AlertTypeRealm
import unnamed.AlertTypeService
import unnamed.ApiErrorHandler
import unnamed.CarGroupRealm
import unnamed.ContactRealm
import androidx.core.content.ContextCompat
import unnamed.LabeledItem
import unnamed.NotificationsPresenter
import unnamed.NotificationsPresenterImpl
import unnamed.NotificationsView
import retrofit2.Retrofit
import unnamed.StringResources
import unnamed.TemperatureDataView
import unnamed.UserSettings

/**
 * In this file, List is the imported domain model type, not the Kotlin collection, so
 * MutableList<List> is a list of alert models.
 */
class AddedNotificationsFragment : BaseFragment<AddedNotificationsFragmentBinding>(),
    NotificationsView, TemperatureDataView {

    companion object Factory {
        fun newInstance(): AddedNotificationsFragment {
            return AddedNotificationsFragment()
        }
    }

    @Inject
    lateinit var retrofit: Retrofit
    @Inject
    lateinit var loginManager: LoginManager
    /**
     * The adapter is assigned only when setupList finds a context, and every later call that reads
     * it assumes that assignment happened.
     */
    lateinit var adapter: AddedNotificationsAdapter
    /**
     * This code tags the AddNotificationActivity launch so onActivityResult can tell its result
     * apart from others.
     */
    private val addNotificationRequestCode = 1230
    /**
     * This field is set only through attachPresenter, so it must be set before setupList or
     * loadAlerts run, or access throws.
     */
    private lateinit var presenter: NotificationsPresenter

    private fun setupList() {
        // Both listeners come from the presenter, so taps and selection-count changes in the
        // adapter reach the presenter, not this fragment.
        context?.let { context ->
            adapter =
                AddedNotificationsAdapter(
                    context,
                    presenter.createItemListener(),
                    presenter.createSelectionCountListener()
                )

            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = adapter
        }
    }

    private fun setupToolbar() {
        binding.toolbarTitle.text = StringResources.getString(R.string.alerts)
        // Each cast assumes AddedNotificationsActivity is the host; any other host would throw
        // ClassCastException.
        activity?.let { act ->
            (act as AddedNotificationsActivity).setSupportActionBar(binding.toolbar)
        }
        activity?.let { act ->
            (act as AddedNotificationsActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        context?.let { ctx ->
            activity?.let { act ->
                (act as AddedNotificationsActivity).supportActionBar?.setHomeAsUpIndicator(
                    ContextCompat.getDrawable(ctx, R.drawable.ic_action_back_white_png)
                )
            }
        }
    }

    fun setupListeners() {
        binding.addButton.setOnClickListener {
            openAddNotification()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context?.applicationContext as App).baseComponent.inject(this)

        // The new instance is not stored here; this fragment reaches it only through the presenter
        // field.
        NotificationsPresenterImpl(
            this,
            loginManager,
            retrofit.create(AlertTypeService::class.java),
            ApiErrorHandler(context, this, this)
        )

        // Keep this order. setupList asks the presenter for listeners, and loadAlerts may call
        // removeItems or addItems, which read adapter.
        setupToolbar()
        setupList()
        setupListeners()

        presenter.loadAlerts()
    }

    override fun onPause() {
        super.onPause()
        // The presenter refreshes every time the fragment pauses, including when
        // AddNotificationActivity opens on top.
        presenter.refresh()
    }

    override fun inflateBinding(): AddedNotificationsFragmentBinding {
        return AddedNotificationsFragmentBinding.inflate(layoutInflater)
    }

    override fun onAuthFailed() {
        onLogoutRequired()
    }

    override fun onLogoutRequired() {
        // Without a context, neither the toast nor the logout happens.
        context?.let { ctx ->
            Toast.makeText(
                ctx.applicationContext,
                StringResources.getString(R.string.error_logout_necesarry),
                Toast.LENGTH_LONG
            ).show()

            logout()
        }
    }

    /**
     * This reports whether the fragment is currently attached, which the presenter can check
     * before touching the view.
     */
    override fun isActive(): Boolean {
        return isAdded
    }

    fun logout() {
        context?.let { ctx ->
            loginManager.legacyLogout(retrofit)

            // Drop cached account data before returning to the start screen
            val realm = Realm.getDefaultInstance()
            // All five cached tables are cleared in one transaction, so either all are removed or
            // none are.
            realm.beginTransaction()
            realm.delete(AlertTypeRealm::class.java)
            realm.delete(CarGroupRealm::class.java)
            realm.delete(ContactRealm::class.java)
            realm.delete(LabeledItem::class.java)
            realm.delete(UserSettings::class.java)
            realm.commitTransaction()
            realm.close()
            val intent = Intent(ctx, MainActivity::class.java)
            // CLEAR_TASK together with NEW_TASK makes MainActivity the only activity in a fresh
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity?.finish()

            startActivity(intent)
        }
    }

    override fun onNotificationSelected(notif: List) {
        startAddNotification(notif)
    }

    override fun clearSelection() {
        adapter.clearSelection()
    }

    override fun showProgress(show: Boolean) {
        binding.progressLayout.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun updateEmptyState() {
        // Example: removing the last two of two rows leaves itemCount at 0, which hides the list
        // and shows the empty view.
        if (adapter.itemCount == 0) {
            binding.emptyView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    override fun removeItems(items: MutableList<List>) {
        adapter.removeItems(items)
        // The snackbar count is the size of the removed batch, not the number of rows left.
        showDeletedSnackbar(items.count())
        updateEmptyState()
    }

    override fun startActionMode(): ActionMode? {
        // This returns null when the fragment is detached, and the presenter supplies the callback
        // that handles the action mode.
        return activity?.startActionMode(presenter.createActionModeCallback())
    }

    override fun setActionModeStatusBar(invert: Boolean) {
        val decorView = activity?.window?.decorView
        if (invert) {
            // Plain assignment replaces every other system UI flag instead of adding this one.
            decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            activity?.let {
                (it as AddedNotificationsActivity).applyStatusBarColor(R.color.action_mode_status)
            }
        } else {
            // Zero clears all flags, which brings back light status bar icons on the primary
            // colour.
            decorView?.systemUiVisibility = 0
            activity?.let {
                (it as AddedNotificationsActivity).applyStatusBarColor(R.color.colorPrimary)
            }
        }
    }

    override fun getSelectedItems(): HashMap<List, Any?> {
        return adapter.getSelectedItems()
    }

    override fun restoreSelection(items: HashMap<List, Any?>) {
        adapter.restoreSelection(items)
        updateEmptyState()
    }

    override fun addItems(list: MutableList<List>) {
        adapter.addItems(list)
        updateEmptyState()
    }

    override fun attachPresenter(presenter: NotificationsPresenter) {
        this.presenter = presenter
    }

    override fun onApiAccessDenied() {
        activity?.finish()
    }

    fun openAddNotification() {
        startAddNotification(null)
    }

    fun startAddNotification(notif: List?) {
        val intent = Intent(context, AddNotificationActivity::class.java)
        if (notif != null) {
            // With no extra, AddNotificationActivity is opened to create an alert; with the
            // "notif_info" extra, it gets the alert that was tapped.
            intent.putExtra("notif_info", notif)
        }
        startActivityForResult(intent, addNotificationRequestCode)
    }

    fun showDeletedSnackbar(deletedCount: Int) {
        context?.let { ctx ->
            val deleteMsg = "${StringResources.getString(R.string.deleted)} $deletedCount ${StringResources.getString(R.string.lowercased_items)}"
            val snackbar = Snackbar.make(
                binding.snackbarContainer,
                deleteMsg,
                Snackbar.LENGTH_LONG
            )
                .setAction(StringResources.getString(R.string.undo)) {
                    // Undo only clears the presenter's selection snapshot, and the refresh comes
                    // afterwards from onDismissed.
                    presenter.clearSelectionSnapshot()
                }
                .setActionTextColor(ContextCompat.getColor(ctx, R.color.snack_green))

            snackbar.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    // This runs on every dismissal, including the one after undo is tapped,
                    // whatever the event code is.
                    presenter.onListingRefresh()
                }

                override fun onShown(sb: Snackbar?) {
                    super.onShown(sb)
                }
            })

            snackbar.view.setBackgroundColor(ContextCompat.getColor(ctx, R.color.main_dark_gray))
            snackbar.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled editor or any other request code leaves the list unchanged.
        if (requestCode == addNotificationRequestCode && resultCode == Activity.RESULT_OK) {
            presenter.loadAlerts()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up finishes the host activity here too, and super still runs.
            activity?.finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
