/*
 * Shows one MaintenanceField as a text input and keeps its text in the shared values store under
 * the field's key. On construction it inflates the layout, attaches a watcher so that each edit
 * calls setValue, fills the text from any stored value, then binds the hint. showError toggles the
 * input layout's error display, and rootView hands the inflated view to the parent controller.
 */
package unnamed

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.lanmenia.app.ui.maintenance.maintenance_add.child_controller.BaseChildController
import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceField
import io.reactivex.subjects.BehaviorSubject

class MaintenanceTextFieldController(
    private val context: Context,
    private val parent: ViewGroup,
    private val field: MaintenanceField,
    values: BehaviorSubject<LinkedHashMap<String, String>>,
    lifecycle: Lifecycle,
    errorsObservable: BehaviorSubject<HashMap<String, String>>,
) :
    BaseChildController(
        values,
        errorsObservable,
        lifecycle
    ) {

    /**
     * Inflated with attachToParent false, so adding rootView to parent is left to the caller.
     */
    private val binding =
        MaintenanceTextFieldBinding.inflate(LayoutInflater.from(context), parent, false)

    init {
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (text == null) return
                // Writes on every change; the setText calls in init and bind also fire this and
                // write the same value back.
                setValue(key, text.toString())
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        if (hasValue(key)) {
            binding.editText.setText(getValue(key) ?: "")
        }
        bind(field)
    }

    override fun showError(errorText: String) {
        // A blank message turns the error display off.
        binding.inputLayout.isErrorEnabled = errorText.isNotBlank()
        binding.inputLayout.error = errorText
    }

    override fun bind(data: MaintenanceField) {
        binding.inputLayout.hint = data.placeholder
        binding.editText.setText(getValue(key) ?: "")
    }

    override val key: String
        get() = this.field.key

    override val rootView: View
        get() = binding.root
}
