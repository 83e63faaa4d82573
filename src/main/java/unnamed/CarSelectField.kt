/*
 * Lets a form choose vehicles or vehicle groups for a notification and reports the picks as form
 * values. The field reads the active groups from Realm once. From the edited notification it
 * decides whether to open in group mode (when the notification has groups) or vehicle mode, and
 * which ids start checked. Each bind passes these to the view holder, which keeps parallel item
 * and check lists per mode, switches mode through the radio buttons and rewrites checks from the
 * selection dialog's result. getValue then reads the current mode's lists back through the
 * CarSelectState that the bind returned.
 */
package unnamed

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.ui.car.car_group_dialog.domain.model.CarGroup
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import com.lanmenia.app.ui.notifications.add_notification.fragments.add_notification.domain.model.Result
import com.lanmenia.app.ui.notifications.added_notifications.domain.model.List as NotificationList
import com.lanmenia.app.utils.bindView
import io.realm.Realm

/**
 * Form field that lets the user pick either single vehicles or vehicle groups.
 */
class CarSelectField(
    private val result: Result,
    private val detailList: List<Detail>?,
    private val notification: NotificationList?
) : FormItem(R.layout.row_field_car_select, result.fieldKey) {

    /**
     * Implements CarSelectState so the field can read the live selection from the holder it last
     * bound.
     */
    class CarSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), CarSelectState {

        private val radioGroup: RadioGroup by bindView(R.id.radioGroup)
        private val rlVehiclesContainer: RelativeLayout by bindView(R.id.rlVehiclesContainer)
        private val rlGroupsContainer: RelativeLayout by bindView(R.id.rlGroupsContainer)
        private val tvFieldTitle: TextView by bindView(R.id.tvFieldTitle)
        private val tvSelectCars: TextView by bindView(R.id.tvSelectCars)
        private val tvSelectGroups: TextView by bindView(R.id.tvSelectGroups)
        private val tvGroupsCount: TextView by bindView(R.id.tvGroupsCount)
        private val tvCarsCount: TextView by bindView(R.id.tvCarsCount)
        private val rbVehicles: AppCompatRadioButton by bindView(R.id.rbVehicles)
        private val rbGroups: AppCompatRadioButton by bindView(R.id.rbGroups)
        private val vDivider: View by bindView(R.id.vDivider)

        /**
         * Built on the first bind that has vehicles and kept for the holder's lifetime, so later
         * binds never reset what the user picked in the dialog.
         */
        private var vehicleItems: MutableList<CarOption>? = null
        /**
         * Unlike the vehicle list, this is built only on the first bind. groupChecks and
         * vehicleChecks run parallel to their item lists, so the check at index i belongs to the
         * item at index i.
         */
        private var groupItems: MutableList<CarOption>? = null
        private var vehicleChecks: MutableList<Boolean>? = null
        private var groupChecks: MutableList<Boolean>? = null
        /**
         * Only the first bind chooses the radio button, so a rebind does not undo a mode the user
         * switched to.
         */
        private var initialized = false
        /**
         * Set only by onRadioChecked; the current lists, the dialog title and the value key all
         * follow it.
         */
        private var vehiclesMode: Boolean = true

        init {
            // Checking a button in bind also fires this listener, which is how the initial mode
            // and container visibility get applied.
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                onRadioChecked(checkedId)
            }
            tvSelectCars.setOnClickListener {
                onSelectCars()
            }
            tvSelectGroups.setOnClickListener {
                onSelectGroups()
            }
            CheckBoxStyler.applyColors(rbVehicles, itemView.context)
            CheckBoxStyler.applyColors(rbGroups, itemView.context)
            rbVehicles.text = R.string.vehicles.localized()
            rbGroups.text = R.string.groups.localized()
        }

        /**
         * Handles the dialog's id-to-boolean map for whichever mode is active when the dialog
         * returns. Each item with a non-empty id takes the map's value, and ids absent from the
         * map become unchecked. For example, ids [a, b] with result {b=true} give checks [false,
         * true].
         */
        private val selectionCallback = object : SelectionCallback {
            override fun onResult(result: HashMap<String, Boolean>) {
                val checks = if (isVehiclesMode()) getVehicleChecks() else getGroupChecks()
                val items = if (isVehiclesMode()) getVehicleItems() else getGroupItems()
                checks?.forEachIndexed { i, _ ->
                    val key = items?.get(i)?.id ?: ""
                    if (!TextUtils.isEmpty(key)) {
                        val v = result[key] ?: false
                        checks[i] = v
                    }
                }
                if (isVehiclesMode()) updateCarsCount() else updateGroupsCount()
            }
        }

        /**
         * Returns the holder itself, so the field keeps it as the state that getValue reads.
         */
        fun bind(
            result: Result,
            detailList: List<Detail>?,
            groupOptions: List<CarOption>,
            showError: Boolean,
            carsMode: Boolean,
            initialChecks: List<String>,
        ): CarSelectState {
            SocketLogger.info("updating with showError: $showError")

            // The vehicles are filled by the first bind that has any (the account's cars may arrive
            // after the fields); once filled, a later bind has no effect on this holder's lists.
            if (vehicleItems.isNullOrEmpty()) {
                vehicleItems = detailList?.map {
                    CarOption(name = it.nr, id = it.id)
                }?.toMutableList() ?: mutableListOf()
                // Vehicles start unchecked. The notification's ids are applied only in vehicle
                // mode, since in group mode initialChecks holds group ids.
                vehicleChecks = MutableList(vehicleItems!!.size) { false }
                if (carsMode && initialChecks.isNotEmpty()) {
                    for (i in vehicleItems!!.indices) {
                        if (initialChecks.contains(vehicleItems!![i].id)) {
                            vehicleChecks!![i] = true
                        }
                    }
                }
                updateCarsCount()
            }
            if (groupItems == null) {
                groupItems = groupOptions.toMutableList()
                // Groups start all checked and stay so in vehicle mode. In group mode each check
                // is reset and set only if its id is in initialChecks, so groups [g1, g2] with
                // initialChecks [g2] become [false, true].
                groupChecks = MutableList(groupItems!!.size) { true }
                if (!carsMode) {
                    for (i in groupItems!!.indices) {
                        groupChecks!![i] = false
                        if (initialChecks.contains(groupItems!![i].id)) {
                            groupChecks!![i] = true
                        }
                    }
                }
                updateGroupsCount()
            }
            tvFieldTitle.text = result.title
            if (!initialized) {
                if (carsMode) {
                    rbVehicles.isChecked = true
                    rbGroups.isChecked = false
                } else {
                    rbVehicles.isChecked = false
                    rbGroups.isChecked = true
                }
                initialized = true
            }
            // Title and divider turn red while the field holds an error and are otherwise gray; a
            // setError call only shows at the next bind.
            tvFieldTitle.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (showError) R.color.badge_red else R.color.text_gray,
                )
            )
            vDivider.setBackgroundResource(
                if (!showError) R.color.divider_gray else R.color.badge_red,
            )

            return this
        }

        override fun isCarsSelected(): Boolean = vehiclesMode

        /**
         * Both return the lists of the mode in effect now, so switching the radio button changes
         * what getValue submits.
         */
        override fun getChecks(): List<Boolean>? =
            if (vehiclesMode) vehicleChecks else groupChecks

        override fun getItems(): List<CarOption>? =
            if (vehiclesMode) vehicleItems else groupItems

        private fun onRadioChecked(checkedId: Int) {
            // Ids other than the two buttons leave mode and visibility unchanged.
            when (checkedId) {
                R.id.rbVehicles -> {
                    rlVehiclesContainer.visibility = View.VISIBLE
                    rlGroupsContainer.visibility = View.GONE
                    vehiclesMode = true
                }
                R.id.rbGroups -> {
                    rlVehiclesContainer.visibility = View.GONE
                    rlGroupsContainer.visibility = View.VISIBLE
                    vehiclesMode = false
                }
            }
        }

        private fun updateCarsCount() {
            val checks = getVehicleChecks()
            val count = checks?.count { it } ?: 0
            // Only a count of exactly one takes the singular label; zero uses the plural.
            val label = if (count == 1) StringResources.getString(R.string.lowercased_vehicle)
            else StringResources.getString(R.string.lowercased_vehicles)
            tvCarsCount.text = "$count $label"
        }

        private fun updateGroupsCount() {
            val checks = getGroupChecks()
            val count = checks?.count { it } ?: 0
            tvGroupsCount.text = "$count ${StringResources.getString(R.string.lowercased_groups)}"
        }

        /**
         * Both labels open the same dialog; what it lists depends on vehiclesMode, not on which
         * label was tapped.
         */
        private fun onSelectCars() {
            showSelectionDialog()
        }

        private fun onSelectGroups() {
            showSelectionDialog()
        }

        private fun showSelectionDialog() {
            val title = if (vehiclesMode) R.string.select_vehicles else R.string.select_vehicle_groups
            SelectionDialog(
                context = itemView.context,
                title = StringResources.getString(title),
                selectAllText = StringResources.getString(R.string.select_all),
                options = buildOptions(),
                dialogResult = selectionCallback,
            ).show()
        }

        private fun buildOptions(): List<NameValuePair> {
            val options = mutableListOf<NameValuePair>()

            val items = if (vehiclesMode) getVehicleItems() else getGroupItems()
            val checks = if (vehiclesMode) getVehicleChecks() else getGroupChecks()

            // Each item becomes an option whose value is its id and whose enabled flag is its
            // check, or false when no check exists at that index.
            items?.forEachIndexed { i, carOption ->
                options.add(
                    NameValuePair(
                        name = carOption.name,
                        value = carOption.id,
                        enabled = checks?.get(i) ?: false,
                    )
                )
            }

            SocketLogger.info("created ${options.filter { it.enabled }.size} selected options")

            return options
        }

        private fun isVehiclesMode(): Boolean = vehiclesMode
        private fun getVehicleChecks(): MutableList<Boolean>? = vehicleChecks
        private fun getVehicleItems(): MutableList<CarOption>? = vehicleItems
        private fun getGroupChecks(): MutableList<Boolean>? = groupChecks
        private fun getGroupItems(): MutableList<CarOption>? = groupItems
    }

    /**
     * Filled once in init from Realm and passed to every bind; the holder copies it only on its
     * first bind.
     */
    private val groupOptions = mutableListOf<CarOption>()
    private var showError = false
    /**
     * Stays null until the first bind, so getValue called before that returns an empty map.
     */
    private var holder: CarSelectState? = null

    /**
     * Both are fixed in init from the notification and passed unchanged to every bind.
     */
    private val carsMode: Boolean
    private val checkedItems: List<String>

    init {
        // Reads active groups from the default Realm instance, skipping CarGroup.ALL_ID. A null
        // name becomes empty and a null id becomes "-1".
        Realm.getDefaultInstance().apply {
            where(CarGroupRealm::class.java)
                .equalTo("active", true)
                .findAll()
                .filter { it.id != CarGroup.ALL_ID }
                .forEach {
                    groupOptions.add(
                        CarOption(
                            name = it.name ?: "",
                            id = it.id ?: "-1",
                        )
                    )
                }
            // remove favs from the list
            for (i in groupOptions.indices) {
                if (groupOptions[i].id == CarGroup.FAVS_ID) {
                    // The break right after removeAt is required, because the index range was
                    // fixed before the removal and continuing would read past the shortened list.
                    // Only the first match is removed.
                    groupOptions.removeAt(i)
                    break
                }
            }
            close()
        }
        // A notification with any groups opens in group mode with those ids checked; otherwise its
        // car ids are used. Without a notification the field starts in vehicle mode with nothing
        // checked.
        if (notification != null) {
            if (notification.carsGroups.isNotEmpty()) {
                carsMode = false
                checkedItems = notification.carsGroups
            } else {
                // cars mode is default
                carsMode = true
                checkedItems = notification.cars
            }
        } else {
            carsMode = true
            checkedItems = mutableListOf()
        }
    }

    /**
     * Only stored here; the colors change at the next bind or update.
     */
    override fun setError(error: Boolean) {
        this.showError = error
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder?, payloads: List<Any>?) {
        if (viewHolder is CarSelectViewHolder) {
            holder = viewHolder.bind(result, detailList, groupOptions, showError, carsMode, checkedItems)
        }
    }

    override fun getValue(): LinkedHashMap<String, String> {
        val fieldsMap = linkedMapOf<String, String>()
        val holder = this.holder
        if (holder != null) {
            // Each entry's index is the item's position in the full list, so gaps are possible:
            // checks [true, false, true] over ids [x, y, z] give cars[0]=x and cars[2]=z. Missing
            // or mismatched lists yield an empty map.
            val key = if (holder.isCarsSelected()) "cars" else "cars_groups"
            val checks = holder.getChecks()
            val items = holder.getItems()
            if (checks != null && items != null && checks.size == items.size) {
                for (i in checks.indices) {
                    if (checks[i]) {
                        val v = items[i].id
                        fieldsMap["$key[$i]"] = v
                    }
                }
            }
        }
        SocketLogger.info(fieldsMap.toString())
        return fieldsMap
    }

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(getLayoutId(), parent, false)
        return CarSelectViewHolder(view)
    }

    override fun update(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is CarSelectViewHolder) {
            // Rebinds with the same arguments as bindViewHolder, so a new error flag or a late
            // vehicle list reaches the holder.
            holder = viewHolder.bind(result, detailList, groupOptions, showError, carsMode, checkedItems)
        }
    }

    /**
     * The field's read-only view of the holder's selection, used by getValue.
     */
    interface CarSelectState {

        fun isCarsSelected(): Boolean
        fun getChecks(): List<Boolean>?
        fun getItems(): List<CarOption>?

    }

    /**
     * A display name plus the id that is submitted as the value.
     */
    class CarOption(val name: String, val id: String)
}
