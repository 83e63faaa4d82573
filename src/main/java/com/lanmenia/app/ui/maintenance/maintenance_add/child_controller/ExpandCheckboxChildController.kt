/*
 * Renders a checkbox whose tick is stored as "1" or "0" under the field key. The checkbox expands
 * or collapses a section that holds child controllers built from the field's children. For
 * engine-hours and mileage fields without a clone key, it watches the values map and shows the
 * current GPS or CAN reading. That reading is prefixed by a current or historical label taken from
 * the service date. With a clone key, tapping the title asks the matching child controller to
 * clone.
 */
package com.lanmenia.app.ui.maintenance.maintenance_add.child_controller

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.livegps.R
import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceField
import com.lanmenia.app.utils.DateUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import android.content.res.ColorStateList
import unnamed.CloneableController
import androidx.core.content.ContextCompat
import unnamed.Logger
import unnamed.MaintenanceCheckboxExpandBinding
import unnamed.MaintenanceDataInterface
import unnamed.MaintenanceFormFactory
import unnamed.StringResources
import unnamed.parseDoubleSafe
import unnamed.parseIntSafe
import unnamed.setCheckBoxTint
import unnamed.UnitFormatter
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.android.schedulers.AndroidSchedulers

class ExpandCheckboxChildController(
    val ctx: Context,
    val parent: ViewGroup,
    val data: MaintenanceField,
    val dataInterface: MaintenanceDataInterface,
    values: BehaviorSubject<LinkedHashMap<String, String>>,
    errorsObservable: BehaviorSubject<HashMap<String, String>>,
    lifecycle: Lifecycle,
) : BaseChildController(values, errorsObservable, lifecycle), TextChildController.CloneListener {

    var binding =
        MaintenanceCheckboxExpandBinding.inflate(LayoutInflater.from(ctx), parent, false)

    val cloneKey: String = data.cloneKey
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * Kotlin would name this property's setter setExpanded, which clashes with the
     * setExpanded(Boolean) function below, so the setter gets its own JVM name. It tracks the
     * state reported by the clone listener, not the expandable layout.
     */
    @set:JvmName("setIsExpanded")
    var isExpanded = false

    /**
     * Holds child controllers by child key. The title click looks up cloneKey here, so it only
     * acts when a child has that key.
     */
    val cloneControllers = HashMap<String, BaseChildController>()

    init {
        // A new field starts unticked, and the map is emitted with that default.
        if (!hasValue(key)) {
            setValue(key, "0")
        }

        binding.checkBox.setCheckBoxTint(ColorStateList.valueOf(ContextCompat.getColor(ctx, R.color.colorPrimary)))
        // This listener also fires when code sets isChecked, as bindCheckbox and the "null"
        // reading case do. Those paths therefore store the state and animate the layout as well.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            setValue(key, if (isChecked) "1" else "0")
            setExpanded(isChecked)
        }

        binding.titleText.setOnClickListener {
            Logger.logD("clicked on clone cloneKey - $cloneKey")
            if (hasCloneKey()) {
                (cloneControllers[cloneKey] as? CloneableController)?.let { controller ->
                    controller.tryClone()
                }
            }
        }

        bind(data)

        if (!hasCloneKey()) {
            // Subscribe for values
            if (supportsAdditionalInfo())
                subscribeToValues(values)
        }
    }

    /**
     * Last readings seen, used by checkChangedData to skip emissions that change nothing. They
     * start empty, so a first map with no source or readings renders nothing.
     */
    var gpsMileage: String = ""
    var canMileage: String = ""
    var gpsHours: String = ""
    var canHours: String = ""
    var source: String = ""

    fun setExpanded(expanded: Boolean) {
        val layout = binding.expandableLayout
        if (expanded) layout.expand() else layout.collapse()
        updateCheckboxVisibility()
    }

    fun supportsAdditionalInfo(): Boolean =
        key == MaintenanceField.TYPE_ENGINE_HOURS || key == MaintenanceField.TYPE_MILEAGE

    fun renderChildren(children: List<MaintenanceField>) {
        val container = binding.contentLayout
        container.removeAllViews()

        children.forEach { child ->
            if (values == null || lifecycle == null || errors == null) return@forEach

            val childController = MaintenanceFormFactory.createChildController(
                child, ctx, container, dataInterface, values, errors, lifecycle, key, this@ExpandCheckboxChildController)
            if (childController != null) {
                cloneControllers[child.key] = childController
                container.addView(childController.rootView)
            }
        }
    }

    fun hasCloneKey(): Boolean = cloneKey.isNotBlank()

    override fun onCloneStateChanged(expanded: Boolean) {
        isExpanded = expanded
        updateCheckboxVisibility()
    }

    fun subscribeToValues(values: BehaviorSubject<LinkedHashMap<String, String>>) {
        Logger.logD("subscribeToValues for $key")
        disposables.add(
            values.observeOn(AndroidSchedulers.mainThread())
                .subscribe { map -> checkChangedData(map) }
        )
    }

    fun checkChangedData(values: LinkedHashMap<String, String>) {
        Logger.logD("checkChangedData for $key")
        val source = values[MaintenanceField.TYPE_GPS_OR_CAN].orEmpty()
        val gpsMileage = values[MaintenanceField.TYPE_MILEAGE + "_gps_mileage"].orEmpty()
        val canMileage = values[MaintenanceField.TYPE_MILEAGE + "_can_mileage"].orEmpty()
        val gpsHours = values[MaintenanceField.TYPE_MILEAGE + "_gps_hours"].orEmpty()
        val canHours = values[MaintenanceField.TYPE_MILEAGE + "_can_hours"].orEmpty()
        // Only the source and the four readings are compared, so a change to the service date
        // alone does not refresh the label.
        val anythingChanged = source != this.source
                || gpsMileage != this.gpsMileage
                || canMileage != this.canMileage
                || gpsHours != this.gpsHours
                || canHours != this.canHours

        if (anythingChanged) {
            storeValues(source, gpsHours, canHours, gpsMileage, canMileage)

            val additionalText: String? = when (this.key) {
                MaintenanceField.TYPE_ENGINE_HOURS -> {
                    val serviceDate = values[MaintenanceField.TYPE_SERVICE_DATE].orEmpty()
                    formatHours(serviceDate)
                }
                MaintenanceField.TYPE_MILEAGE -> {
                    val serviceDate = values[MaintenanceField.TYPE_SERVICE_DATE].orEmpty()
                    formatMileage(serviceDate)
                }
                else -> ""
            }

            // A null label means the reading is the text "null". If the box was ticked, unticking
            // it makes its listener store "0" and collapse the section. The box is then locked at
            // half opacity.
            if (additionalText == null) {
                binding.checkBox.isChecked = false
                binding.checkBox.isEnabled = false
                binding.checkBox.alpha = 0.5f
                binding.valueText.text = additionalText
            } else {
                Logger.logD("setting additional text to $additionalText")

                binding.checkBox.isEnabled = true
                binding.checkBox.alpha = 1f
                binding.valueText.text = additionalText
            }
        }
    }

    fun formatMileage(serviceDate: String): String? {
        val currentMileageValue = when (source) {
            "gps" -> gpsMileage
            "can" -> canMileage
            else -> ""
        }

        // The literal text "null" marks a reading that disables the checkbox. A blank reading or
        // an unknown source gives an empty label and leaves the box enabled.
        if (currentMileageValue == "null") {
            return null
        }

        if (currentMileageValue.isBlank()) {
            return ""
        }

        val currentMileage = currentMileageValue.parseDoubleSafe()
        val mileageStr = UnitFormatter.formatDistance(ctx, currentMileage, dataInterface.getDistanceUnit())
        return "${getDateStatusLabel(serviceDate)} $mileageStr"
    }

    fun formatHours(serviceDate: String): String? {
        val currentHoursValue = when (source) {
            "gps" -> gpsHours
            "can" -> canHours
            else -> ""
        }
        if (currentHoursValue == "null")
            return null

        if (currentHoursValue.isBlank()) {
            return ""
        }

        // Readings are treated as seconds and cut to whole hours by integer division, so "5399"
        // gives 1.
        val hours = currentHoursValue.parseIntSafe() / 3600
        return "${getDateStatusLabel(serviceDate)} $hours ${StringResources.getString(R.string.short_hours)}"
    }

    fun getDateStatusLabel(serviceDate: String): String {
        // parse reads only the leading date, so a value stored as yyyy-MM-dd HH:mm:ss still
        // parses.
        val date = dateFormat.parse(serviceDate)

        val cal = Calendar.getInstance()
        cal.time = date
        val now = Calendar.getInstance()
        // The same calendar day as now gives the current label; any other day gives the historical
        // one.
        return if (DateUtil.isSameDay(cal, now)) {
            "${StringResources.getString(R.string.currently)}:"
        } else {
            "${StringResources.getString(R.string.historical)}:"
        }
    }

    fun storeValues(source: String, gpsHours: String, canHours: String, gpsMileage: String, canMileage: String) {
        this.source = source
        this.gpsHours = gpsHours
        this.canHours = canHours
        this.gpsMileage = gpsMileage
        this.canMileage = canMileage
    }

    fun bindCheckbox(
        children: List<MaintenanceField>,
        label: String,
        placeholder: String,
    ) {
        // Every bind rebuilds the child views and replaces the map entries by key.
        renderChildren(children)
        binding.titleText.visibility = View.GONE
        // The reading line appears only for fields that watch values, matching the subscription
        // condition in init.
        binding.valueText.visibility = if (hasCloneKey() || !supportsAdditionalInfo()) View.GONE else View.VISIBLE
        val state = getValue(key)
        if (state == "1") binding.expandableLayout.expand(false) else binding.expandableLayout.collapse(false)
        val newLabel = if (label.isNotBlank()) label else placeholder
        binding.checkBox.text = newLabel
        // If this changes the checked state, the listener fires. It stores the same value, which
        // setValue skips, and expands or collapses through setExpanded.
        binding.checkBox.isChecked = getValue(data.key) == "1"

        children.forEach { child ->
            cloneControllers[child.key]?.bind(child)
        }
    }

    override val key: String
        get() = data.key

    override val rootView: View
        get() = binding.root

    override fun showError(error: String) {
        binding.subtitleText.visibility = if (error.isNotBlank()) View.VISIBLE else View.GONE
        binding.subtitleText.text = error
    }

    override fun bind(maintenanceField: MaintenanceField) {
        // Ignores the argument and always rebinds from the field given at construction.
        bindCheckbox(data.children, data.label, data.placeholder)
    }

    fun updateCheckboxVisibility() {
        val checked = binding.checkBox.isChecked
        // The title, which is the clone trigger, is visible only when the box is ticked and the
        // clone listener has reported expanded.
        binding.titleText.visibility = if (!checked || !isExpanded) View.GONE else View.VISIBLE
    }
}
