/*
 * Binds a boolean maintenance field to a checkbox, storing "1" or "0" under the field's key in the
 * shared values. At construction a blank value defaults to "0", a tap anywhere on the row flips
 * the box, every change is written back, and bind then sets the placeholder text and the box from
 * the stored value.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.lanmenia.app.ui.maintenance.maintenance_add.child_controller.BaseChildController
import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceField
import io.reactivex.subjects.BehaviorSubject

class ToggleChildController(
    private val context: Context,
    private val parent: ViewGroup,
    private val field: MaintenanceField,
    values: BehaviorSubject<LinkedHashMap<String, String>>,
    lifecycle: Lifecycle,
    errorsObservable: BehaviorSubject<HashMap<String, String>>
) : BaseChildController(values, errorsObservable, lifecycle) {

    private val binding =
        ToggleBinding.inflate(LayoutInflater.from(context), parent, false)

    init {
        binding.row.setOnClickListener {
            binding.checkBox.isChecked = !binding.checkBox.isChecked
        }
        if (getValue(key).isNullOrBlank()) {
            setValue(key, "0")
        }
        // This listener is attached before bind runs, so setting the box from the stored value
        // writes that same value back.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            setValue(key, if (isChecked) "1" else "0")
        }

        bind(field)
    }

    override val key: String
        get() = this.field.key

    override val rootView: View
        get() = binding.root

    override fun showError(error: String) {
        // A blank error hides the label.
        binding.tvError.visibility = if (error.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvError.text = error
    }

    override fun bind(maintenanceField: MaintenanceField) {
        bindPlaceholder(maintenanceField.placeholder)
    }

    private fun bindPlaceholder(placeholder: String?) {
        binding.tvPlaceholder.text = placeholder

        val storedValue = getValue(key)
        // Any stored value other than "1" leaves the box unchecked.
        binding.checkBox.isChecked = storedValue == "1"
    }
}
