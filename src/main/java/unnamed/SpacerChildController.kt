/*
 * A form child controller that only adds vertical space: it inflates a spacer layout and, at
 * construction, sets its inner row to the dp_16 dimension in pixels, while showError and bind do
 * nothing.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.livegps.R
import com.lanmenia.app.ui.maintenance.maintenance_add.child_controller.BaseChildController
import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceField

class SpacerChildController(private val context: Context, private val parent: ViewGroup) : BaseChildController() {

    private val binding =
        SpacerBinding.inflate(LayoutInflater.from(context), parent, false)
    init {
        applyHeightFromDimen()
    }

    override val key: String
        get() = ""

    override val rootView: View
        get() = binding.root

    override fun showError(error: String) {
        // No-op: Spacer does not display errors.
    }

    override fun bind(maintenanceField: MaintenanceField) {
        // No field-level updates needed; height is set in init.
    }

    private fun applyHeightFromDimen() {
        val height = context.resources.getDimensionPixelSize(R.dimen.dp_16)
        // The cast needs rlMain to sit in a RelativeLayout; assigning the params back makes the
        // view lay out again with the new height.
        val params = binding.rlMain.layoutParams as RelativeLayout.LayoutParams
        params.height = height
        binding.rlMain.layoutParams = params
    }
}
