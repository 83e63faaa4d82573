/*
 * Builds a settings menu whose rows depend on the user's access rights and on the loaded car data,
 * and performs logout. Three parallel arrays describe the candidate rows; buildItems filters them
 * through isItemVisible and refreshItems drops the alerts row in one case. The list is rebuilt
 * when the first car data value arrives and whenever a non-null access value is published. Logout
 * goes through a confirmation dialog and then loginManager.logout. On success the callback wipes
 * cached cars, Realm tables, the session and Firebase tokens, then restarts MainActivity in a new
 * task.
 */
package com.lanmenia.app.ui.menu.menu_settings

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.livegps.R
import com.lanmenia.app.MainActivity
import com.lanmenia.app.app.App
import com.lanmenia.app.app.CarDataUpdaterLiveData
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.ui.login.domain.model.Access
import com.lanmenia.app.ui.menu.menu_car_map.MapMarkersLiveData
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.CarDataWrapper
import com.lanmenia.app.ui.menu.menu_container.MenuFragmentActivity
import com.lanmenia.app.ui.menu.menu_more.MenuHolderActivity
import com.lanmenia.app.ui.notifications.added_notifications.AddedNotificationsActivity
import com.lanmenia.app.ui.settings.settings_language.SettingsLanguageActivity
import com.lanmenia.app.ui.settings.settings_notification.NotificationSettingsActivity
import com.lanmenia.app.ui.settings.settings_territories.TerritoriesActivity
import com.lanmenia.app.utils.AppUpdater
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import unnamed.AlertTypeRealm
import unnamed.BaseListItem
import unnamed.CarDetailAdapter
import unnamed.CarGroupRealm
import unnamed.ContactRealm
import androidx.core.content.ContextCompat
import unnamed.GroupRepository
import unnamed.LabeledItem
import unnamed.LocalSettingsRealm
import unnamed.LogoutCallback
import unnamed.MoreAnalytics
import unnamed.OnItemClickListener
import unnamed.FragmentSettingsBinding
import androidx.lifecycle.Observer
import unnamed.SettingsItem
import unnamed.SettingsRowItem
import unnamed.StringResources
import unnamed.UserSettings

class SettingsFragment : BaseFragment<FragmentSettingsBinding>() {

    companion object {
        fun newInstance(): SettingsFragment = SettingsFragment()
    }

    /**
     * lateinit fields, assigned by the inject call at the top of onViewCreated; reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var loginManager: LoginManager
    lateinit var appUpdater: AppUpdater
    lateinit var retrofit: Retrofit
    lateinit var carDataUpdated: CarDataUpdaterLiveData
    lateinit var mapMarkersLiveData: MapMarkersLiveData

    /**
     * Row ids, matched by index with itemTitleResIds and itemIconResIds. buildItems loops over
     * itemTitleResIds and indexes the other two arrays, so all three must keep the same length and
     * order. A shorter array throws ArrayIndexOutOfBoundsException.
     */
    private val itemTitles = arrayOf(
        SettingsItem.mapId(),
        SettingsItem.objectsId(),
        SettingsItem.notificationsId(),
        SettingsItem.alertsId(),
        SettingsItem.languageId(),
        SettingsItem.logoutId()
    )

    private val itemTitleResIds = arrayOf(
        R.string.map,
        R.string.objects,
        R.string.notification_push_settings,
        R.string.alerts,
        R.string.language,
        R.string.logout
    )

    private val itemIconResIds = arrayOf(
        R.drawable.ic_menu_map,
        R.drawable.ic_settings_objects,
        R.drawable.ic_settings_notification,
        R.drawable.ic_settings_notifications,
        R.drawable.ic_settings_language,
        R.drawable.ic_settings_logout
    )

    /**
     * Set in setupRecyclerView only when a context exists; refreshItems writes to it.
     */
    lateinit var adapter: CarDetailAdapter
    /**
     * Holds the first value received from carDataUpdated; it stays null until then, and
     * refreshItems treats null as an empty list.
     */
    var carData: CarDataWrapper? = null
    /**
     * Built lazily by showLogoutDialog and then reused, so repeated logout taps show the same
     * dialog instead of stacking new ones.
     */
    private var logoutDialog: AlertDialog? = null

    lateinit var moreAnalytics: MoreAnalytics

    /**
     * onStart follows onViewCreated in the fragment lifecycle, so moreAnalytics is already
     * injected here.
     */
    override fun onStart() {
        super.onStart()
        moreAnalytics.trackScreen()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            activity?.finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }


    private fun setupRecyclerView() {
        context?.let {
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            adapter = CarDetailAdapter(it, itemClickListener)
            binding.recyclerView.adapter = adapter
        }
    }

    /**
     * Injection must come first: the observers, the list and the toolbar all read injected fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as App).baseComponent.inject(this)
        // LiveData delivers to a viewLifecycleOwner observer only once the view lifecycle is
        // started, which is after onViewCreated returns. The adapter set up below therefore exists
        // when refreshItems runs.
        carDataUpdated.observe(viewLifecycleOwner, object : Observer<CarDataWrapper?> {
            override fun onChanged(t: CarDataWrapper?) {
                carData = t
                // One-shot observer: it detaches after the first value, so later car updates do
                // not rebuild the list. Access changes still do, through observeAccess.
                carDataUpdated.removeObserver(this)
                refreshItems()
            }
        })

        setHasOptionsMenu(true)
        setupRecyclerView()
        setupToolbar()
        observeAccess()
        App.instance.logEvent("Settings", "open")
    }

    /**
     * Builds the visible rows, then removes the alerts row only when there are no custom groups
     * and the car list is non-empty. Example: 0 groups and 3 cars removes alerts if present; 2
     * groups keeps it; 0 groups and no car data keeps it.
     */
    fun refreshItems() {
        val items = buildItems().toMutableList()
        val territorySize = GroupRepository.countCustomGroups(false)
        val alertIndex: Int
        if (territorySize == 0) {
            if ((carData?.dataList ?: ArrayList()).isNotEmpty()) {
                // Index of the alerts row, or -1 when isItemVisible already filtered it out, in
                // which case nothing is removed.
                alertIndex = items.indices.firstOrNull { items[it].itemId == SettingsItem.alertsId() } ?: -1
                if (alertIndex != -1) {
                    items.removeAt(alertIndex)
                }
            }
        }
        adapter.setItems(items)
    }

    /**
     * Same host handling as the other menu fragments. Under MenuHolderActivity a back arrow
     * appears, and onOptionsItemSelected handles it by finishing the activity.
     */
    private fun setupToolbar() {
        when (val currentActivity = activity) {
            is MenuFragmentActivity -> currentActivity.setSupportActionBar(binding.toolbar)
            is MenuHolderActivity -> {
                currentActivity.setSupportActionBar(binding.toolbar)
                currentActivity.supportActionBar?.setDisplayShowTitleEnabled(false)
                currentActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                context?.run {
                    currentActivity.supportActionBar?.setHomeAsUpIndicator(
                        ContextCompat.getDrawable(this, R.drawable.ic_action_back_white_png)
                    )
                }
            }
        }
    }

    /**
     * The click id is the SettingsItem id from buildItems. Every click is tracked before the
     * context check, so it is tracked even when the fragment is detached and nothing opens.
     */
    private val itemClickListener = object : OnItemClickListener {
        override fun onItemClick(id: String) {
            moreAnalytics.track(id)
            val context = context ?: return
            when (id) {
                SettingsItem.logoutId() -> showLogoutDialog()
                SettingsItem.alertsId() -> AddedNotificationsActivity.start(context)
                SettingsItem.languageId() -> SettingsLanguageActivity.start(context)
                SettingsItem.objectsId() -> TerritoriesActivity.start(context)
                SettingsItem.notificationsId() -> NotificationSettingsActivity.start(context)
            }
        }
    }

    override fun inflateBinding(): FragmentSettingsBinding =
        FragmentSettingsBinding.inflate(layoutInflater)

    /**
     * Alerts needs access.alertsSettings and objects needs access.territories; missing user
     * settings or access also hides them. Map is always hidden, and all other ids are shown.
     */
    fun isItemVisible(id: String): Boolean {
        if (id == SettingsItem.alertsId()) {
            val userSettings = loginManager.getUserSettings() ?: return false
            val access = userSettings.access ?: return false
            if (!access.alertsSettings) return false
        }

        if (id == SettingsItem.objectsId()) {
            val userSettings = loginManager.getUserSettings() ?: return false
            val access = userSettings.access ?: return false
            if (!access.territories) return false
        }

        if (id == SettingsItem.mapId()) return false

        return true
    }

    /**
     * Walks the candidate rows in array order, keeps those isItemVisible accepts and wraps each in
     * a SettingsRowItem with a localized title and a computed subtitle.
     */
    fun buildItems(): List<BaseListItem> {
        val items = ArrayList<BaseListItem>()
        itemTitleResIds.forEachIndexed { index, _ ->
            if (isItemVisible(itemTitles[index])) {
                val item = SettingsItem(
                    itemId = itemTitles[index],
                    title = StringResources.getString(itemTitleResIds[index]),
                    subtitle = getItemSubtitle(itemTitles[index]),
                    iconRes = itemIconResIds[index]
                )

                val listItem = SettingsRowItem(item)
                items.add(listItem)
            }
        }
        return items
    }

    /**
     * For example, a count of 3 gives "3 " plus the localized active alerts text. A negative count
     * gives an empty subtitle.
     */
    val activeAlertsText: String
        get() {
            val count = loginManager.getAddedAlertCount()
            return if (count > -1) {
                count.toString() + " " + StringResources.getString(R.string.lowercased_active_alerts)
            } else {
                ""
            }
        }

    val userName: String
        get() {
            return loginManager.getUserLanguageName() ?: ""
        }

    /**
     * Ids without a case get an empty subtitle.
     */
    private fun getItemSubtitle(id: String): String {
        return when (id) {
            SettingsItem.versionId() -> "${StringResources.getString(R.string.app_version)}  5.1.2"
            SettingsItem.logoutId() -> StringResources.getString(R.string.sign_out_of_app)
            SettingsItem.alertsId() -> activeAlertsText
            SettingsItem.languageId() -> userName
            SettingsItem.notificationsId() -> StringResources.getString(R.string.settings_notification_subtitle)
            SettingsItem.objectsId() -> StringResources.getString(R.string.manage_and_save)
            else -> ""
        }
    }

    /**
     * If the first call happens with no context, no dialog is built and nothing is shown; a later
     * call tries again.
     */
    fun showLogoutDialog() {
        if (logoutDialog == null) {
            context?.let { ctx ->
                logoutDialog = AlertDialog.Builder(ctx)
                    .setMessage(StringResources.getString(R.string.alert_logout_message))
                    .setPositiveButton(StringResources.getString(R.string.logout)) { dialog, which -> onLogoutConfirmed(dialog, which) }
                    .setNegativeButton(StringResources.getString(R.string.cancel)) { dialog, which -> onLogoutCancelled(dialog, which) }
                    .create()
                // Removes the dialog title bar. It is called on the created dialog before it is
                // first shown.
                logoutDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            }
        }

        logoutDialog?.show()
    }

    /**
     * AlertDialog dismisses itself after a button click, so only the logout request is started
     * here.
     */
    private fun onLogoutConfirmed(dialog: DialogInterface, which: Int) {
        logout()
    }

    private fun onLogoutCancelled(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun logout() {
        App.instance.logEvent("Settings", "logout")
        // The request's progress and outcome come back through logoutListener.
        loginManager.logout(retrofit, logoutListener)
    }

    private val logoutListener = object : LogoutCallback {
        // Swaps the list out for the second view while the logout request runs. onFailure swaps the
        // two views back.
        override fun onStart() {
            binding.recyclerView.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        }

        // Runs the steps in order: in-memory car and marker state, then the Realm tables, then the
        // session, then the Firebase installation and token, and last a restart of the app.
        override fun onSuccess() {
            // Clear cache
            carDataUpdated.clearCars()
            mapMarkersLiveData.reload()

            // Delete meta caches
            val realm = Realm.getDefaultInstance()
            // Realm deletes must run inside a write transaction; the six tables are cleared
            // together in one commit, and the instance is closed afterwards.
            realm.beginTransaction()
            realm.delete(AlertTypeRealm::class.java)
            realm.delete(CarGroupRealm::class.java)
            realm.delete(ContactRealm::class.java)
            realm.delete(LabeledItem::class.java)
            realm.delete(UserSettings::class.java)
            realm.delete(LocalSettingsRealm::class.java)
            realm.commitTransaction()
            realm.close()

            // Clear session from login manager
            loginManager.clearSession()

            // Delete FCM token and installation instance
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                // Both Firebase calls run on the IO dispatcher, and any exception is discarded, so
                // a failure here does not stop the restart below.
                try {
                    FirebaseInstallations.getInstance().delete()
                    FirebaseMessaging.getInstance().deleteToken()
                } catch (e: Exception) {
                }
            }

            // Restart the main activity in a fresh task.
            val intent = Intent(context, MainActivity::class.java)
            // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK;
            // together they empty the back stack so MainActivity starts alone.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity?.finish()
            startActivity(intent)
        }

        // Undoes the swap made in onStart so the list is usable again, then shows a short network
        // error toast if a context exists.
        override fun onFailure() {
            binding.recyclerView.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            context?.let { Toast.makeText(it, StringResources.getString(R.string.error_network), Toast.LENGTH_SHORT).show() }
        }
    }

    private fun observeAccess() {
        loginManager.getAccessCache().observe(
            viewLifecycleOwner,
            Observer<Access> { onAccessChanged(it) }
        )
    }

    /**
     * A null access is ignored, so the list keeps its current rows until a real value arrives.
     */
    fun onAccessChanged(access: Access?) {
        if (access == null) return
        refreshItems()
    }
}
