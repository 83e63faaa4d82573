/*
 * A screen that shows notification settings as a RecyclerView list built by CarDetailAdapter: a
 * switch for messages, a link to alert groups with an active/total count, and entries for tone and
 * vibration. After injection, onCreate adds the items at fixed positions, and each subtitle is
 * built from LoginManager data or Realm data. Clicks are routed by item id: tone and vibrate open
 * this app's system notification settings, and groups launches NotificationSettings. Each onResume
 * rebuilds the groups row, so changes made on that screen show up in the count.
 */
package com.lanmenia.app.ui.settings.settings_notification

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.MenuItem
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.base.BaseLanguageActivity
import com.lanmenia.app.ui.notifications.notification_settings.NotificationSettings
import io.realm.Realm
import javax.inject.Inject
import unnamed.AlertGroupRealm
import unnamed.CarDetailAdapter
import androidx.core.content.ContextCompat
import retrofit2.Retrofit
import unnamed.HeaderItem
import unnamed.LinkItem
import unnamed.SocketLogger
import unnamed.MarginItem
import unnamed.NotificationItem
import unnamed.OnItemClickListener
import unnamed.SettingsNotificationBinding
import unnamed.StringResources
import unnamed.SwitchItem
import unnamed.SwitchListener
import unnamed.VibrationPatterns

class NotificationSettingsActivity : BaseLanguageActivity() {

    //---------------------------------------------------------------------------------------------

    private lateinit var binding: SettingsNotificationBinding
    /**
     * Assigned in setupRecyclerView, which has to run before populateItems or refreshItem use it.
     */
    lateinit var adapter: CarDetailAdapter

    /**
     * Both injected fields are filled by baseComponent.inject in onCreate; reading either before
     * that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var notifier: Retrofit

    @Inject
    lateinit var loginManager: LoginManager

    lateinit var ringtoneManager: RingtoneManager

    /**
     * These ids are shared between the adapter items and the routing in itemClickListener and
     * refreshItem, so all of them have to use the same strings.
     */
    private val toneItemId = "1"
    private val vibrateItemId = "2"
    private val groupsItemId = "4"
    private val messagesItemId = "5"

    /**
     * Parallel arrays in which index i pairs a label with an id. For example, index 0 is the tone
     * label with id "1", which equals toneItemId.
     */
    private val optionLabelIds = arrayOf(R.string.notification_tone, R.string.vibrate)
    private val optionIds = arrayOf("1", "2")

    /**
     * The switch state is saved straight to LoginManager, with no server request.
     */
    private val messagesListener = object : SwitchListener {
        override fun onCheckedChanged(isChecked: Boolean) {
            SocketLogger.info("check changed to: $isChecked")
            loginManager.setNotifyMessage(isChecked)
        }
    }

    private val itemClickListener = object : OnItemClickListener {
        override fun onItemClick(itemId: String) {
            // Ids that are not listed here, such as the messages switch, do nothing when clicked.
            when (itemId) {
                toneItemId -> onToneClicked()
                vibrateItemId -> openSystemSettings()
                groupsItemId -> NotificationSettings.start(this@NotificationSettingsActivity)
            }
        }
    }

    private val permissionRequestCode = 12110

    private val lock = object {}

    //---------------------------------------------------------------------------------------------
    //region Activity callbacks
    //---------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarColor(R.color.colorPrimary)
        binding = SettingsNotificationBinding.inflate(layoutInflater)
        val root = binding.root
        setContentView(root)
        enableAPI35EdgeToEdgeWorkaround(root)

        (applicationContext as App).baseComponent.inject(this)

        ringtoneManager = RingtoneManager(this)
        setupToolbar()
        setupRecyclerView()
        populateItems()

        (application as App).logEvent("SettingsNotifications", "open")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes are only passed to super.
        if (requestCode == permissionRequestCode) {
            if (grantResults.allGranted()) {
                openSystemSettings()
            } else {
                Toast.makeText(this, StringResources.getString(R.string.error_vibrate_no_permission), Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Also runs right after onCreate, because onResume always follows it, so the adapter
        // already holds the groups item at that point.
        refreshItem(groupsItemId)
    }
    //endregion

    //---------------------------------------------------------------------------------------------
    //region Private methods
    //---------------------------------------------------------------------------------------------

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_action_back_white_png))
        binding.title.text = StringResources.getString(R.string.notification_push_settings)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = CarDetailAdapter(this, itemClickListener)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Returns true for an empty array, because the loop never runs.
     */
    private fun IntArray.allGranted(): Boolean {
        for (r in this) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    private fun populateItems() {
        // The fixed positions give this order: header, messages switch, groups link, margin,
        // header, then the tone and vibrate items starting at position 5.
        adapter.addItem(HeaderItem(R.string.notification_title_1), 0)
        adapter.addItem(SwitchItem(messagesItemId, StringResources.getString(R.string.messages), loginManager.isNotifyMessage(), messagesListener), 1)
        adapter.addItem(LinkItem(groupsItemId, StringResources.getString(R.string.alerts), getItemSubtitle(groupsItemId)), 2)
        adapter.addItem(MarginItem("MARGIN_1", resources.getDimensionPixelSize(R.dimen.dp_20), null), 3)
        adapter.addItem(HeaderItem(R.string.popup_notification_type), 4)
        val items = mutableListOf<NotificationItem>()
        for (i in optionLabelIds.indices) {
            items.add(NotificationItem(optionIds[i], StringResources.getString(optionLabelIds[i]), getItemSubtitle(optionIds[i])))
        }
        adapter.addItems(items, 5)
    }

    private fun refreshItem(itemId: String) {
        // The id is looked up by its index. For example, "2" gives pos 1, so the item is rebuilt
        // with the vibrate label and a fresh subtitle.
        if (optionIds.contains(itemId)) {
            val pos = optionIds.indices.firstOrNull { optionIds[it] == itemId }
            if (pos != null) {
                adapter.updateItem(NotificationItem(itemId, getString(optionLabelIds[pos]), getItemSubtitle(itemId)))
                return
            }
        }
        // The groups link is rebuilt with a newly computed count; any other id is left unchanged.
        if (itemId == groupsItemId) {
            adapter.updateItem(LinkItem(groupsItemId, StringResources.getString(R.string.alerts), getItemSubtitle(groupsItemId)))
            return
        }
    }

    /**
     * Returns the tone, vibration or group-count subtitle for an item id, and "" for any other id.
     */
    private fun getItemSubtitle(itemId: String): String {
        if (itemId == toneItemId) {
            val uri = loginManager.getNotificationTone()
            // Uri.EMPTY means no tone has been chosen. A tone that RingtoneManager cannot load
            // also falls back to the default label.
            return if (uri == Uri.EMPTY) {
                StringResources.getString(R.string.m_default)
            } else {
                RingtoneManager.getRingtone(this, uri)?.getTitle(this) ?: StringResources.getString(R.string.m_default)
            }
        } else if (itemId == vibrateItemId) {
            val vibrate = loginManager.getNotificationVibrate()
            // A pattern that is not empty but has no known name produces an empty subtitle, not
            // the default label.
            return if (!TextUtils.isEmpty(vibrate)) {
                VibrationPatterns.getNameResId(vibrate)?.let { StringResources.getString(it) } ?: ""
            } else {
                StringResources.getString(R.string.m_default)
            }
        } else if (itemId == groupsItemId) {
            // Counting and filtering happen before realm.close(), because Realm results cannot be
            // read once the instance is closed. For example, 5 groups with 3 enabled give "3/5 "
            // followed by the active-groups text.
            val realm = Realm.getDefaultInstance()
            val groups = realm.where(AlertGroupRealm::class.java).findAll()
            val count = groups.size
            val activeCount = groups.filter { it.enabled }.size
            realm.close()
            return "$activeCount/$count ${StringResources.getString(R.string.notifications_active_groups)}"
        }
        return ""
    }

    private fun onToneClicked() {
        (application as App).logEvent("SettingsNotifications", "ToneDialog")
        openAppNotificationSettings()
    }

    /**
     * The vibrate option opens the same per-app notification settings page as the tone option.
     */
    private fun openSystemSettings() {
        openAppNotificationSettings()
    }

    private fun openAppNotificationSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)

        // Checking resolveActivity first means the intent is started only when a settings activity
        // can handle it, which avoids ActivityNotFoundException.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    //endregion

    //---------------------------------------------------------------------------------------------
    //region Public static methods

    companion object {

        /**
         * Starts the screen from any Context, with no extras.
         */
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, NotificationSettingsActivity::class.java))
        }

    }
}
