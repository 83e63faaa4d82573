package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.livegps.R
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.menu.menu_fuel.FuelFragment
import com.lanmenia.app.ui.menu.menu_reports.ReportsFragment
import com.lanmenia.app.ui.menu.menu_settings.SettingsFragment
import com.lanmenia.app.ui.notifications.menu.NotificationsFragment
import com.lanmenia.app.ui.reservations.reservations_container.ReservationsFragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Builds the navigation menu from the user's access settings
 */
class NavigationMenu(
    private val loginManager: LoginManager
) {

    /**
     * Menu item ids come from the R.id resources, so they are compared by value in every when
     * below and must stay distinct.
     */
    companion object {
        // Prepare ids
        val HOME = R.id.home
        val MAINTENANCE = R.id.maintenance
        val BEHAVIOUR = R.id.driver_behaviour
        val MESSAGING = R.id.messaging
        val REPORTS = R.id.reports
        val NOTIFICATIONS = R.id.notifications
        val FUEL = R.id.fuel
        val RESERVATIONS = R.id.reservations
        val SETTINGS = R.id.settings
        val MORE = R.id.more

        /**
         * Only these five ids map to a fragment; HOME, MAINTENANCE, BEHAVIOUR, MESSAGING and MORE
         * give null, so callers must handle those ids another way.
         */
        fun createFragment(navId: Int): Fragment? {
            return when (navId) {
                REPORTS -> ReportsFragment.newInstance()
                NOTIFICATIONS -> NotificationsFragment.newInstance()
                FUEL -> FuelFragment.newInstance()
                RESERVATIONS -> ReservationsFragment.newInstance()
                SETTINGS -> SettingsFragment.newInstance()
                else -> null
            }
        }
    }

    /**
     * First 5 items of generated menu
     */
    private val visibleItems = mutableListOf<Int>()

    /**
     * Overflow items of generated menu
     */
    private val overflowItems = mutableListOf<Int>()

    /**
     * Supply badges counts to navigation menu
     */
    private val badgeCounts: HashMap<Int, Int>

    /**
     * Observe changes on menu items. Inform view to update
     */
    private val menuChanges = PublishSubject.create<HashMap<Int, Int>>()

    // Init
    init {
        // Build menu
        rebuildItems()

        // rebuildItems touches only visibleItems and overflowItems, which are initialised above
        // this block; this init must stay below their declarations or the lists would still be
        // null when it runs.
        badgeCounts = hashMapOf()
    }

    /**
     * Build list of navigation menu
     */
    fun rebuildItems() {
        // Both lists are cleared first, so calling this again after access settings change
        // replaces the items instead of appending duplicates.
        visibleItems.clear()
        overflowItems.clear()

        // The order of the adds below is the menu order; only the first four survive as visible
        // items once the list passes five.
        val allItems = mutableListOf<Int>()

        // Starter items
        getOnlineItem()?.let {
            allItems.add(it)
        }
        getMaintenanceItem()?.let {
            allItems.add(it)
        }
        getBehaviourItem()?.let {
            allItems.add(it)
        }
        getMessagesItem()?.let {
            allItems.add(it)
        }
        getRoutesItem()?.let {
            allItems.add(it)
        }
        getAlertsItem()?.let {
            allItems.add(it)
        }
        getFuelItem()?.let {
            allItems.add(it)
        }
        getBookingItem()?.let {
            allItems.add(it)
        }

        // Add settings as last one
        allItems.add(getSettingsItem())

        // At most 5 visible items: first 4 + more, the rest go to overflow
        if (allItems.size > 5) {
            // Example: with 7 items, visible is items 1-4 plus MORE and overflow is items 5-7.
            // With exactly 5 items all are visible and MORE is not added. Settings is always
            // added, so the list never has fewer than one item.
            visibleItems.addAll(allItems.subList(0, 4))
            visibleItems.add(getMoreItem())
            overflowItems.addAll(allItems.subList(4, allItems.size))
        } else {
            visibleItems.addAll(allItems)
        }
    }

    /**
     * Return visible items
     */
    fun getVisibleItems(): List<Int> {
        // Returns the backing list itself, so a caller holding it sees the changes made by a later
        // rebuildItems.
        return visibleItems
    }

    /**
     * Return overflow items
     */
    fun getOverflowItems(): List<Int> {
        return overflowItems
    }

    /**
     * Set badge count for selected menu item
     */
    fun setBadgeCount(menuId: Int, count: Int) {
        // Counts are never removed; a count of 0 is stored like any other value.
        badgeCounts[menuId] = count

        // Inform view
        menuChanges.onNext(badgeCounts)
    }

    /**
     * Observe changes for view to update count
     *
     * @return Return observable to observe
     */
    fun getMenuChanges(): Observable<HashMap<Int, Int>> {
        return menuChanges
    }

    /**
     * Return count for selected ID
     */
    fun getBadgeCount(navId: Int): Int {
        // Ids that never had a count set read as 0.
        return badgeCounts[navId] ?: 0
    }

    /**
     * Return title resource ID for menu item
     */
    fun getTitleRes(menuId: Int): Int {
        // Any id not listed, MORE included, falls back to the "more" title.
        return when (menuId) {
            HOME -> R.string.live_map
            MAINTENANCE -> R.string.fleet
            BEHAVIOUR -> R.string.behaviour
            MESSAGING -> R.string.messages
            REPORTS -> R.string.reports
            NOTIFICATIONS -> R.string.notifications
            FUEL -> R.string.fuel
            RESERVATIONS -> R.string.vehicle_booking
            SETTINGS -> R.string.settings
            else -> R.string.more
        }
    }

    /**
     * Convert selected Id to icon drawable
     */
    @DrawableRes
    fun getIconRes(menuId: Int): Int {
        return when (menuId) {
            HOME -> R.drawable.ic_menu_map
            MAINTENANCE -> R.drawable.ic_maintenance_car
            BEHAVIOUR -> R.drawable.ic_asset_user_in_circle
            MESSAGING -> R.drawable.ic_menu_messaging
            REPORTS -> R.drawable.ic_menu_report
            NOTIFICATIONS -> R.drawable.ic_menu_notifications
            FUEL -> R.drawable.ic_menu_fuel
            RESERVATIONS -> R.drawable.ic_menu_booking
            SETTINGS -> R.drawable.ic_menu_settings
            else -> R.drawable.ic_action_menu
        }
    }

    /**
     * Return subtitle resource ID
     *
     * @return Return null if subtitle isn't defined for item
     */
    @StringRes
    fun getSubtitleRes(menuId: Int): Int? {
        return when (menuId) {
            REPORTS -> R.string.route_report
            NOTIFICATIONS -> R.string.menu_notifications_subtitle
            FUEL -> R.string.menu_fuel_subtitle
            RESERVATIONS -> R.string.view_and_manage_bookings
            // The settings item shows the app version as its subtitle.
            SETTINGS -> R.string.app_version
            else -> null
        }
    }

    /**
     * Check is online view available
     *
     * @return Return null if item is not available
     */
    fun getOnlineItem(): Int? {
        // A missing user settings or access object hides the item, the same as a false flag.
        loginManager.getUserSettings()?.access?.let {
            if (it.online) {
                return HOME
            }
        }

        return null
    }

    /**
     * Check is maintenance view available
     *
     * @return Return null if item is not available
     */
    fun getMaintenanceItem(): Int? {
        loginManager.getUserSettings()?.access?.let {
            if (it.maintenance) {
                return MAINTENANCE
            }
        }

        return null
    }

    /**
     * Check is messages view available
     *
     * @return Return null if item is not available
     */
    fun getMessagesItem(): Int? {
        loginManager.getUserSettings()?.access?.let {
            if (it.messages) {
                return MESSAGING
            }
        }

        return null
    }

    /**
     * Return more item id
     */
    fun getMoreItem(): Int {
        return MORE
    }

    /**
     * Check is alerts view available
     *
     * @return Return null if item is not available
     */
    fun getAlertsItem(): Int? {
        loginManager.getUserSettings()?.access?.let {
            if (it.alerts) {
                return NOTIFICATIONS
            }
        }

        return null
    }

    /**
     * Check is routes view available
     *
     * @return Return null if item is not available
     */
    fun getRoutesItem(): Int? {
        loginManager.getUserSettings()?.access?.let {
            // reports may be null; comparing with true treats null as not granted. Booking and
            // fuel follow the same rule.
            if (it.reports?.routes == true) {
                return REPORTS
            }
        }

        return null
    }

    /**
     * Check is booking view available
     *
     * @return Return null if item is not available
     */
    fun getBookingItem(): Int? {
        loginManager.getUserSettings()?.access?.let {
            if (it.booking?.calendar == true) {
                return RESERVATIONS
            }
        }

        return null
    }

    /**
     * Return fuel item id
     */
    fun getFuelItem(): Int? {
        loginManager.getUserSettings()?.access?.let {
            if (it.fuelSummary?.summary == true) {
                return FUEL
            }
        }

        return null
    }

    /**
     * Return settings item id
     */
    fun getSettingsItem(): Int {
        return SETTINGS
    }

    /**
     * Return behaviour item id
     */
    fun getBehaviourItem(): Int? {
        loginManager.getUserSettings()?.access?.let {
            if (it.behaviorAnalysis) {
                return BEHAVIOUR
            }
        }

        return null
    }

}
