/*
 * Shows a read-only title line inside the maintenance form, inflated from
 * MaintenanceAddTitleBinding and filled once at construction.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanmenia.app.ui.maintenance.maintenance_add.child_controller.BaseChildController
import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceField

/** A text line of the form (a title between fields); it holds no value. */
class LabelChildController(ctx: Context, parent: ViewGroup, private val data: MaintenanceField) : BaseChildController() {

    /**
     * Inflated without attaching: parent only supplies the layout params, and whoever takes
     * rootView adds it.
     */
    private val binding = MaintenanceAddTitleBinding.inflate(LayoutInflater.from(ctx), parent, false)

    /**
     * Runs after binding is initialised, because property initializers and init blocks run in
     * source order.
     */
    init {
        bind(data)
    }

    override val key: String
        get() = data.key

    override val rootView: View
        get() = binding.root

    /**
     * There is nothing to validate, so errors are ignored.
     */
    override fun showError(error: String) {}

    override fun bind(field: MaintenanceField) {
        // A blank text falls back to the label: text "  " with the label "Fuel" shows "Fuel".
        binding.tvTitle.text = field.text.ifBlank { field.label }
    }
}
