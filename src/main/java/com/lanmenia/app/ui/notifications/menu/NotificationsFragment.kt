/*
 * Shows a paged list of alert notifications in a fragment that acts as the view half of a
 * presenter pair. On creation it injects its dependencies and builds NotificationsPresenterImpl,
 * which hands itself back through setPresenter. It then wires the toolbar and list before calling
 * presenter.start(). The presenter pushes pages into showNotifications, toggles the progress bar,
 * opens the event map for a tapped row, and reports denied access or failed auth, which close the
 * screen or force a logout. The toolbar menu logs an analytics event and launches the add, alert
 * list or push settings screen.
 */
package com.lanmenia.app.ui.notifications.menu

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.ui.car.car_detail.fragments.routes.domain.models.List
import com.lanmenia.app.ui.event_map.EventMapActivity
import com.lanmenia.app.ui.menu.menu_container.MenuFragmentActivity
import com.lanmenia.app.ui.menu.menu_more.MenuHolderActivity
import com.lanmenia.app.ui.notifications.add_notification.AddNotificationActivity
import com.lanmenia.app.ui.notifications.added_notifications.AddedNotificationsActivity
import com.lanmenia.app.ui.settings.settings_notification.NotificationSettingsActivity
import javax.inject.Inject
import unnamed.ApiErrorHandler
import unnamed.BaseListItem
import unnamed.CarDetailAdapter
import retrofit2.Retrofit
import unnamed.LoaderItem
import unnamed.NotificationsBinding
import unnamed.TemperatureDataView
import unnamed.UserService
import androidx.core.content.ContextCompat
import unnamed.localized
import unnamed.setIconTint

class NotificationsFragment : BaseFragment<NotificationsBinding>(), NotificationsView, TemperatureDataView {
    companion object {
        /**
         * Takes no arguments; all setup happens in onViewCreated.
         */
        fun newInstance() = NotificationsFragment()
    }

    @Inject
    lateinit var loginManager: LoginManager

    @Inject
    lateinit var retrofit: Retrofit

    /**
     * Reading this lateinit before NotificationsPresenterImpl is constructed in onViewCreated
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: NotificationsPresenter
    /**
     * Null until setupRecyclerView runs with a context; while it is null, showNotifications
     * silently drops rows.
     */
    private var adapter: CarDetailAdapter? = null

    override fun inflateBinding(): NotificationsBinding = NotificationsBinding.inflate(layoutInflater)

    override fun setPresenter(presenter: NotificationsPresenter) {
        this.presenter = presenter
    }

    /**
     * Each menu branch logs an event and opens a screen, and returns true even when no context is
     * attached, so the tap is consumed either way.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add -> {
                context?.let {
                    (it.applicationContext as App).logEvent("Notifications", "Add notification")
                    startActivity(Intent(it, AddNotificationActivity::class.java))
                }
                return true
            }
            R.id.menu_alert_settings -> {
                context?.let {
                    (it.applicationContext as App).logEvent("Notifications", "Alert settings")
                    AddedNotificationsActivity.start(it)
                }
                return true
            }
            R.id.menu_notification_settings -> {
                context?.let {
                    (it.applicationContext as App).logEvent("Notifications", "Notification settings")
                    NotificationSettingsActivity.start(it)
                }
                return true
            }
            // Home appears as an up arrow only under MenuHolderActivity, and finishing the
            // activity acts as back.
            android.R.id.home -> {
                activity?.finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.notifications_menu, menu)

        menu.findItem(R.id.menu_add).setIconTint()
        menu.findItem(R.id.menu_alert_settings).setIconTint()
        menu.findItem(R.id.menu_notification_settings).setIconTint()
        // Titles are replaced after inflation, so the localized strings override whatever the menu
        // resource declares.
        menu.findItem(R.id.menu_add).title = "add_alert".localized()
        menu.findItem(R.id.menu_alert_settings).title = R.string.alerts.localized()
        menu.findItem(R.id.menu_notification_settings).title = R.string.notification_push_settings.localized()
    }

    override fun onResume() {
        super.onResume()
        // A null activity fails the is-check, so no badge is cleared before attachment.
        activity.apply {
            if (this is MenuFragmentActivity) {
                this.clearMessagesBadge()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context?.applicationContext as App).baseComponent.inject(this)

        // The presenter registers itself with this view through setPresenter()
        NotificationsPresenterImpl(this, retrofit.create(UserService::class.java), loginManager, ApiErrorHandler(context, this, this))

        // Order matters here: setupRecyclerView asks the presenter for its listeners, and start()
        // comes after the adapter exists, so a first page delivered by it has somewhere to land.
        setHasOptionsMenu(true)
        setupToolbar()
        setupRecyclerView()
        presenter.start()
        context?.let { (it.applicationContext as App).logEvent("Notifications", "open") }
    }

    private fun setupToolbar() {
        // Only these two host types get the toolbar as action bar; under any other activity the
        // toolbar still gets the overflow icon below.
        activity.apply {
            if (this is MenuFragmentActivity) {
                this.setSupportActionBar(binding.toolbar)
            } else if (this is MenuHolderActivity) {
                this.setSupportActionBar(binding.toolbar)
                this.supportActionBar?.setDisplayShowTitleEnabled(false)
                this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                context?.let {
                    this.supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(it, R.drawable.ic_action_back_white_png))
                }
            }
        }
        context?.let {
            binding.toolbar.overflowIcon = ContextCompat.getDrawable(it, R.drawable.ic_overflow_white)
        }
    }

    private fun setupRecyclerView() {
        context?.let {
            adapter = CarDetailAdapter(it, presenter.itemClickListener())
            binding.recyclerView.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(it)
                // Inside apply, a bare adapter names the RecyclerView property, so the fragment
                // field needs the qualified this.
                adapter = this@NotificationsFragment.adapter
                onLoadMoreListener = presenter.loadMoreListener()
            }
        }
    }

    override fun showNotifications(items: MutableList<BaseListItem>, disableEndless: Boolean) {
        adapter?.let {
            // Loader rows are placeholders for the page being fetched; removing them first keeps a
            // spinner from staying between the old and new pages.
            it.removeItemsOfType(LoaderItem.LOADER_TYPE)
            it.addItems(items)
        }
        // The presenter's flag switches endless scrolling off at the last page, and the loading
        // state is cleared after every delivered page.
        binding.recyclerView.endlessDisabled = disableEndless
        binding.recyclerView.setLoading(false)
    }

    override fun onApiAccessDenied() {
        activity?.finish()
    }

    /**
     * True only while the fragment is added to an activity.
     */
    override val isActive: Boolean
        get() = this.isAdded

    override fun showProgress(show: Boolean) {
        binding.progressLayout.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun openEventMap(item: List, subtitle: String, container: RelativeLayout) {
        this@NotificationsFragment.activity?.let {
            EventMapActivity.startNotificationWithSubtitle(it, item, subtitle, container)
        }
    }

    override fun onAuthFailed() {
        // An authentication failure forces a logout through the host activity.
        toggleMenu()
    }

    fun toggleMenu() {
        activity?.let {
            (it as BaseActivity).forceLogout()
        }
    }
}
