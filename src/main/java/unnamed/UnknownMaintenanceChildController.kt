/*
 * Placeholder row that shows "Unknown parent type" followed by the field's type. It is built with
 * the base controller's no-argument constructor, so it gets no value or error subjects and has
 * nothing to edit.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lanmenia.app.ui.maintenance.maintenance_add.child_controller.BaseChildController
import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceField

class UnknownMaintenanceChildController(ctx: Context, parent: ViewGroup, private val data: MaintenanceField) : BaseChildController() {
    private val context = ctx
    private val parentView = parent

    private val binding = ChildLayoutBinding.inflate(LayoutInflater.from(ctx), parent, false)

    init {
        bind(data)
    }

    override val key: String
        get() = data.key

    override val rootView: View
        get() = binding.root

    /**
     * Errors are ignored, since the row has no input to flag.
     */
    override fun showError(error: String) {
    }

    override fun bind(maintenanceField: MaintenanceField) {
        binding.valueView.setText("Unknown parent type "+maintenanceField.type)
    }
}
