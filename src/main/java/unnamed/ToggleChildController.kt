package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.lanmenia.app.ui.maintenance.maintenance_add.child_controller.BaseChildController
import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceField

/**
 * A checkbox field that stores "1" or "0" under the field's key in the shared values.
 */
class ToggleChildController(
    private val context: Context,
    private val parent: ViewGroup,
    private val field: MaintenanceField,
    values: KeyValueObservable,
    lifecycle: Lifecycle,
    errorsObservable: KeyValueObservable
) : BaseChildController(values, errorsObservable, lifecycle) {

    private val binding =
        ToggleBinding.inflate(LayoutInflater.from(context), parent, false)

    init {
        // Tapping anywhere on the row flips the box, and the change listener then stores the new
        // value.
        binding.row.setOnClickListener {
            binding.checkBox.isChecked = !binding.checkBox.isChecked
        }
        // A missing or blank value defaults to "0", so an untouched toggle still submits a value.
        if (getValue(getKey()).isNullOrBlank()) {
            putValue(getKey(), "0")
        }
        // The listener is attached after the default is written, so setting the initial checked
        // state in bindField writes the value back unchanged.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            putValue(getKey(), if (isChecked) "1" else "0")
        }

        bindField(field)
    }

    override fun getKey(): String = field.key

    override fun getView(): View = binding.root

    override fun showError(error: String) {
        binding.tvError.visibility = if (error.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvError.text = error
    }

    override fun bindField(maintenanceField: MaintenanceField) {
        bindPlaceholder(maintenanceField.placeholder)
    }

    private fun bindPlaceholder(placeholder: String?) {
        binding.tvPlaceholder.text = placeholder

        val storedValue = getValue(getKey())
        // Any stored value other than "1" shows as unchecked.
        binding.checkBox.isChecked = storedValue == "1"
    }
}
