/*
 * Builds a labelled radio group for one maintenance form field and writes the chosen option's
 * value to the shared form values under the field's key. bind rebuilds one button per option, each
 * button's id being its option index and its tag the option value. When a button is checked, its
 * tag is looked up through that index and stored with setValue. If no value is stored yet, init
 * stores the first option's value, matching the button checked by default.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.lifecycle.Lifecycle

import com.livegps.R
import com.lanmenia.app.ui.maintenance.maintenance_add.child_controller.BaseChildController
import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceField
import com.lanmenia.app.ui.maintenance.maintenance_add.model.Option
import io.reactivex.subjects.BehaviorSubject

class MaintenanceRadioController(
    private val context: Context,
    private val parent: ViewGroup,
    field: MaintenanceField,
    valuesObservable: BehaviorSubject<LinkedHashMap<String, String>>,
    errorsObservable: BehaviorSubject<HashMap<String, String>>,
    lifecycle: Lifecycle
) : BaseChildController(valuesObservable, errorsObservable, lifecycle) {

    private var binding = MaintenanceRadioBinding.inflate(LayoutInflater.from(context), parent, false)

    private val radioGroup = binding.rgRadios
    private val radioButtons = mutableListOf<Any>()

    private fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Ids are option indexes, so an id past the end of radioButtons has no option and is
        // ignored.
        if (checkedId >= radioButtons.size) {
            return
        }

        val radioButton = radioButtons[checkedId] as AppCompatRadioButton
        if (radioButton.tag != null && radioButton.tag is String) {
            setValue(key, radioButton.tag as String)
        }
    }

    /**
     * Must stay above the init block, since initializers run in declaration order and init reads
     * key through this property.
     */
    private val field = field
    override val key get() = this.field.key

    override val rootView: View
        get() = binding.root

    override fun showError(error: String) {
        binding.tvError.text = error
    }

    override fun bind(maintenanceField: MaintenanceField) {
        populateOptions(maintenanceField)

        binding.tvLabel.text = maintenanceField.placeholder
    }

    init {
        bind(field)

        if (getValue(key) == null) {
            if (radioButtons.size > 0) {
                if ((radioButtons[0] as AppCompatRadioButton).tag is String) {
                    setValue(key, (radioButtons[0] as AppCompatRadioButton).tag as String)
                }

            }
        }
    }

    private fun createLayoutParams(): RelativeLayout.LayoutParams =
        RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            context.resources.getDimensionPixelSize(R.dimen.dp_40)
        )

    private fun createOptionButton(option: Option, id: Int): AppCompatRadioButton =
        AppCompatRadioButton(context).apply {
            layoutParams = createLayoutParams()
            textSize = 16f
            setTextColor(ContextCompat.getColor(this@MaintenanceRadioController.context, R.color.text_dark_gray))

            CompoundButtonCompat.setButtonTintList(this, ContextCompat.getColorStateList(this@MaintenanceRadioController.context, R.color.colorPrimary))
            tag = option.value
            text = option.text
            val value = getValue(key) ?: ""
            // A stored non-blank value checks the option with that value; otherwise only the first
            // button is checked. With values "a" and "b" and "b" stored, the second is checked;
            // with nothing stored, the first.
            isChecked = if (!value.isBlank()) value == option.value else id == 0
            setId(id)
        }

    private fun populateOptions(field: MaintenanceField) {
        // Both are cleared so that rebinding does not duplicate buttons and list indexes keep
        // matching the ids.
        radioGroup.removeAllViews()
        radioButtons.clear()

        field.options.forEachIndexed { index, option ->
            val rb = createOptionButton(option, index)
            radioGroup.addView(rb)
            radioButtons.add(rb)
        }

        // Registered after the buttons are added, so on the first bind the initial checked states
        // do not reach onCheckedChanged.
        radioGroup.setOnCheckedChangeListener { group, checkedId -> onCheckedChanged(group, checkedId) }
    }
}
