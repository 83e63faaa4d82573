/*
 * Form row that lets the user pick a vehicle from a fixed list of Detail options through a
 * CarChooseDialog. The base controller stores the chosen id under the field key. It stores the
 * display text "nr label" under the key plus "_selected_car". bind reads only that display text.
 * When readOnly is set, the picker is disabled.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle

import com.livegps.R
import com.lanmenia.app.ui.maintenance.maintenance_add.child_controller.BaseChildController
import com.lanmenia.app.ui.maintenance.maintenance_add.dialog.CarChooseDialog
import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceField
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import io.reactivex.subjects.BehaviorSubject

class MaintenanceCarChildController(ctx: Context, parent: ViewGroup, private val data: MaintenanceField, private val options: List<Detail>, valuesObservable: BehaviorSubject<LinkedHashMap<String, String>>, lifecycle: Lifecycle, errorsObservable: BehaviorSubject<HashMap<String, String>>, private val fragmentManager: FragmentManager, private val readOnly: Boolean) : BaseChildController(valuesObservable, errorsObservable, lifecycle) {
    private val context = ctx
    private val parentView = parent

    /**
     * Inflated with attachToRoot false, so this line does not add the row to parent.
     */
    private val binding = CarSelectBinding.inflate(LayoutInflater.from(ctx), parent, false)
    private val carSelectListener: CarSelectListener

    init {
        binding.valueView.setOnClickListener {
            openCarDialog()
        }
        // For example, with key "car", a stored id "7" and no "car_selected_car" text, the loop
        // finds the option whose id is "7" and stores its nr and label as that text. If no option
        // matches, the button keeps the select_vehicle prompt.
        val currentCarId = getValue(key) ?: ""
        if (!currentCarId.isBlank()) {
            val currentCarName = getValue(key+"_selected_car")
            if (currentCarName == null || currentCarName.isBlank()) {
                // Fill in the display name of the already selected car
                for (detail in options) {
                    if (detail.id == currentCarId) {
                        setValue(key+"_selected_car", "${detail.nr} ${detail.label}")
                        break
                    }
                }
            }
        }
        bind(data)
        binding.valueView.isEnabled = !readOnly
        carSelectListener = object : CarSelectListener {
            override fun onCarSelected(data: Detail) {
                // The display text is stored before the id, and bind then refreshes the button
                // from that text.
                setValue(key+"_selected_car", "${data.nr} ${data.label}")
                setValue(key, data.id)
                bind(this@MaintenanceCarChildController.data)
            }

            override fun onDismiss() {

            }
        }
    }

    override val key: String
        get() = data.key

    override val rootView: View
        get() = binding.root

    override fun showError(error: String) {
        binding.errorView.text = error
        // A blank error restores the neutral graph_grid background. Any other text turns it
        // badge_red.
        binding.errorContainer.setBackgroundResource(if (error.isBlank()) R.color.graph_grid else R.color.badge_red)
    }

    override fun bind(maintenanceField: MaintenanceField) {
        val carText = getValue(key + "_selected_car") ?: ""
        binding.valueView.text = if (carText.isBlank()) StringResources.getString(R.string.select_vehicle) else carText
    }

    fun openCarDialog() {
        val dialog = CarChooseDialog()
        dialog.setOptions(options)
        dialog.setResultListener(carSelectListener)

        fragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            // The dialog is added as a fragment over the activity's content view and put on the
            // back stack, so pressing Back removes it.
            add(android.R.id.content, dialog)
                    .addToBackStack(null)
                    .commit()
        }
    }
}
