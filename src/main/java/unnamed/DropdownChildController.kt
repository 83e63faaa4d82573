/*
 * Renders one maintenance form field as a labelled spinner and keeps its selection in the shared
 * values subject under the field's key. The adapter shows option texts while setValue stores
 * option values, so one list position links a text to its value. bind copies the stored value into
 * the spinner, and the listener writes every later selection back.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.Lifecycle
import com.lanmenia.app.ui.maintenance.maintenance_add.child_controller.BaseChildController
import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceField
import io.reactivex.subjects.BehaviorSubject

/**
 * A field choosing one of its options: the chosen option's value is stored under the field's key
 * (the first option when nothing is stored yet).
 */
class DropdownChildController(
    ctx: Context,
    parent: ViewGroup,
    private val data: MaintenanceField,
    values: BehaviorSubject<LinkedHashMap<String, String>>,
    lifecycle: Lifecycle,
    errorsObservable: BehaviorSubject<HashMap<String, String>>
) : BaseChildController(values, errorsObservable, lifecycle) {

    private val binding = RowServiceChildDropdownBinding.inflate(LayoutInflater.from(ctx), parent, false)

    init {
        binding.spinner.adapter = ArrayAdapter(ctx, android.R.layout.simple_spinner_item, data.options.map { it.text })
        // bind runs before the listener is set, so restoring the stored row here does not call
        // setValue from inside this init block.
        bind(data)
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // position indexes both the adapter and data.options, because the adapter list was
                // mapped from data.options in the same order; reordering only one of them would
                // store the wrong value.
                setValue(key, data.options[position].value)
            }

            // Nothing is stored or cleared when the selection goes away, so the last stored value
            // stays in values.
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override val key: String
        get() = data.key

    override val rootView: View
        get() = binding.root

    override fun showError(error: String) {
        // Only the text is set here; an empty string leaves the label showing nothing.
        binding.tvError.text = error
    }

    override fun bind(field: MaintenanceField) {
        binding.tvLabel.text = field.placeholder
        // With option values a, b and c and a stored value of b, index is 1. A stored value that
        // none of the options has, or no stored value at all, gives -1.
        val index = field.options.indexOfFirst { it.value == getValue(key) }
        binding.spinner.setSelection(if (index < 0) 0 else index)
    }
}
