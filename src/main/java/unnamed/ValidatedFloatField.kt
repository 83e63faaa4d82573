/*
 * Shows one text input row in a RecyclerView form and collects what is typed into it. The field
 * keeps the result, the input type and the error flag. Binding passes them to the ViewHolder,
 * which inflates a fresh input, restores text from its own fieldValues map and records every
 * change through a watcher. getValue reads the map of the last bound holder, so it is empty until
 * bindViewHolder or update has run.
 */
package unnamed

import android.text.Editable
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.notifications.add_notification.fragments.add_notification.domain.model.Result
import com.lanmenia.app.ui.notifications.added_notifications.domain.model.List

class ValidatedFloatField(private val result: Result, private val inputType: String, private val list: List?) :
    FormItem(R.layout.row_field_text_input,result.fieldKey) {

    /**
     * Only the speed field gets initial text, and then list must not be null or the !! throws.
     */
    private val speed: String = if (result.fieldKey == "speed") list!!.speed else ""
    /**
     * Holds the error flag from setError; it only affects the background on the next bind or
     * update.
     */
    private var selected: Boolean = false
    private var boundHolder: FieldValueHolder? = null
    override fun setError(error: Boolean) {
        this.selected = error
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder?,
        payloads: kotlin.collections.List<Any>?
    ) {
        if (holder is ViewHolder) {
            boundHolder = holder.bindInput(result,inputType,selected,speed)
        }
    }




    /**
     * Returns a new map each call, so callers cannot change the holder's own map through it.
     */
    override fun getValue(): LinkedHashMap<String, String> {
            val values = LinkedHashMap<String, String>()

            boundHolder?.let {
                values.putAll(it.toMap())
            }
            return values
        }

    override fun getViewHolder(inflater: LayoutInflater,parent: ViewGroup, onItemClickListener: OnItemClickListener): RecyclerView.ViewHolder {
        // The given inflater is ignored; the binding is inflated from the application context
        // instead.
        return ViewHolder(
            MultiFieldBinding.inflate(
                LayoutInflater.from(App.instance.applicationContext),
                parent,
                false
            )
        )
    }



    class ViewHolder(
        binding: MultiFieldBinding
    ) : RecyclerView.ViewHolder(binding.root), FieldValueHolder {

        private val mainLayout = binding.mainLayout
        private val inputsLayout = binding.llInputs
        /**
         * Keyed by field key and kept across rebinds, so typed text survives when the row is bound
         * again.
         */
        private val fieldValues = LinkedHashMap<String, String>()
        private var bound: Boolean = false


        private fun createWatcher(fieldKey: String): TagTextWatcher =

            object : TagTextWatcher(fieldKey) {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                // Every change is stored as it happens, including an empty string when the text is
                // cleared.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    fieldValues[fieldKey] = s.toString()

                }

                override fun afterTextChanged(s: Editable?) {

                }
            }

        override fun toMap(): LinkedHashMap<String,String> {
            // Blank entries are removed from the live map itself. If a user clears "40", the key
            // disappears, and getValue omits it.
            fieldValues.entries.removeIf {
                it.value.isBlank()
            }

            return fieldValues
        }


        fun bindInput(result: Result, inputType: String,hasError: Boolean,initialText: String): FieldValueHolder {
            // With inputType "float" the keyboard is numeric and allows decimals; any other value
            // gives plain text.
            val floatInputType = if (inputType == FLOAT_INPUT_TYPE) {
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            } else InputType.TYPE_CLASS_TEXT

            val fieldKey = result.fieldKey
            // Removes the previously inflated input so that rebinding does not stack several
            // fields in the row.
            inputsLayout.removeAllViews()
            val iBinding =
                InputFieldBinding.inflate(
                    LayoutInflater.from(App.instance.applicationContext),
                    inputsLayout,
                    false
                )

            // The initial text is recorded on the first bind, so it is sent unless edited; later
            // binds keep the edits.
            if (initialText.isNotEmpty()) {
                iBinding.editText.inputType = floatInputType
                iBinding.inputLayout.hint = result.title
                // With speed "40", the first bind stores "40". If the user types "45", a rebind
                // keeps "45", because bound is already true.
                if (!bound) fieldValues[fieldKey] = initialText
                iBinding.editText.setText(fieldValues[fieldKey])
                iBinding.editText.addTextChangedListener(createWatcher(fieldKey))
                inputsLayout.addView(iBinding.root)
            } else {
                iBinding.editText.inputType = floatInputType
                iBinding.inputLayout.hint = result.title
                // Here the watcher is attached before setText, so restoring the text passes
                // through the watcher and stores the same value again.
                iBinding.editText.addTextChangedListener(createWatcher(fieldKey))
                val writtenValue = fieldValues[fieldKey]
                iBinding.editText.setText(writtenValue)
                inputsLayout.addView(iBinding.root)
            }

            bound = true
            Logger.log("updating with error: $hasError")
            // An error shows the error background; otherwise the row is reset to white, so a
            // cleared error is visibly removed.
            if (hasError) {

                mainLayout.setBackgroundResource(R.drawable.bg_error_field)

            } else mainLayout.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
            // Returns itself so that the field can read values through FieldValueHolder.
            return this
        }
    }





    /**
     * Rebinds the same way as bindViewHolder; the text typed so far is restored.
     */
    override fun update(holder: RecyclerView.ViewHolder) {

        // Rebinding here reapplies the current error flag set through setError.
        if (holder is ViewHolder) {
            boundHolder = holder.bindInput(result,inputType,selected, speed)
        }
    }

    companion object{
        /**
         * The only inputType value that selects the decimal number keyboard in bindInput.
         */
        val FLOAT_INPUT_TYPE = "float"
    }
}
