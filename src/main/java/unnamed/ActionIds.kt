/*
 * One button row of a maintenance form, bound to a single field. bind picks the label: a delete
 * field shows delete, and otherwise the done state picks mark undone or mark done. A tap always
 * sends the field given at construction, even after bind receives another.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.livegps.R
import com.lanmenia.app.ui.maintenance.maintenance_add.child_controller.BaseChildController
import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceField

/** The done or delete button of an entry's form; a tap goes to the screen's action listener. */
class ActionIds(
    ctx: Context,
    parent: ViewGroup,
    private val data: MaintenanceField,
    private val listener: MaintenanceDataInterface.ActionListener,
    readOnly: Boolean
) : BaseChildController() {

    private val binding = RowMaintenanceButtonBinding.inflate(LayoutInflater.from(ctx), parent, false)

    init {
        // Read-only forms keep the button visible but not tappable.
        binding.button.isEnabled = !readOnly
        binding.button.setOnClickListener { listener.onAction(data) }
        bind(data)
    }

    override val key: String
        get() = data.key

    override val rootView: View
        get() = binding.root

    /**
     * The button row has no error line, so errors are dropped.
     */
    override fun showError(error: String) {}

    override fun bind(field: MaintenanceField) {
        binding.button.text = when {
            field.type == MaintenanceField.TYPE_DELETE -> R.string.delete.localized()
            field.isDone -> R.string.mark_undone.localized()
            else -> R.string.mark_done.localized()
        }
    }
}
