/*
 * A form field that shows one text input per starting value, stores typed text under indexed keys,
 * and returns the non-blank entries as its value. ValidatedTextField takes its starting values
 * from the contact by field key and binds them through FieldViewHolder. It keeps that holder, and
 * getValue reads from it. setError only stores a flag, which repaints the background on the next
 * bind or update.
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

class ValidatedTextField(
        private val result: Result,
        private val inputType: String,
        private val contact: List?
) : FormItem(R.layout.row_field_text_input, result.fieldKey) {

    companion object {
        val emailType = "email"
        val phoneType = "phone"
    }

    private var focused = false
    private var holder: FieldValueHolder? = null

    /**
     * Only additional_emails and additional_phones are prefilled. A null contact or list, or any
     * other key, gives an empty list, so bind shows a single empty row.
     */
    private val initialTexts = when (result.fieldKey) {
        "additional_emails" -> contact?.additionalEmails?.map { it } ?: ListUtils.empty()
        "additional_phones" -> contact?.additionalPhones?.map { it } ?: ListUtils.empty()
        else -> ListUtils.empty()
    }


    override fun setError(error: Boolean) {
        this.focused = error
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder?, payloads: kotlin.collections.List<Any>?) {
        (viewHolder as? ValidatedTextField.FieldViewHolder)?.let {
            this.holder = it.bind(result, inputType, focused, initialTexts)
        }
    }


    /**
     * Stays empty until a view holder is bound. The holder's entries are copied into a new map.
     */
    override fun getValue(): LinkedHashMap<String, String> {
        val values = LinkedHashMap<String, String>()
        holder?.let {
            values.putAll(it.toMap())
        }
        return values
    }

    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, onItemClickListener: OnItemClickListener): RecyclerView.ViewHolder {
        // The inflater and listener parameters are ignored, and the binding is inflated with the
        // application context.
        val binding = MultiFieldBinding.inflate(LayoutInflater.from(App.instance.applicationContext), parent, false)
        return FieldViewHolder(binding)
    }

    override fun update(holder: RecyclerView.ViewHolder) {
        (holder as? ValidatedTextField.FieldViewHolder)?.let {
            this.holder = it.bind(result, inputType, focused, initialTexts)
        }
    }


    class FieldViewHolder(binding: MultiFieldBinding) : RecyclerView.ViewHolder(binding.root), FieldValueHolder {
        private val mainLayout = binding.mainLayout
        private val inputsLayout = binding.llInputs
        /**
         * Keys are the field key plus a bracketed row index, for example additional_emails[0]. The
         * map survives rebinds, so typed text is restored when rows are rebuilt.
         */
        private val values = LinkedHashMap<String, String>()
        /**
         * Set after the first bind, so the initial texts seed values only once.
         */
        private var rendered = false

        override fun toMap(): LinkedHashMap<String, String> {
            // Removes blank entries from the live map, not from a copy, so later reads no longer
            // see them either.
            val iterator = values.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next.value.isBlank())
                    iterator.remove()
            }
            return values
        }

        fun createWatcher(key: String): TagTextWatcher {
            return ValidatedTextField.FieldViewHolder.FieldTextWatcher(key, this)
        }

        fun bind(result: Result, inputType: String, hasError: Boolean, initialText: kotlin.collections.List<String>): FieldValueHolder {
            val type = if (inputType == emailType) {
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            } else if (inputType == phoneType) {
                InputType.TYPE_CLASS_PHONE
            } else {
                InputType.TYPE_CLASS_TEXT
            }

            val key = result.fieldKey

            inputsLayout.removeAllViews()

            val inflater = LayoutInflater.from(itemView.context)


            val inputBinding = InputFieldBinding.inflate(LayoutInflater.from(App.instance.applicationContext), inputsLayout, false)

            // With no initial texts, one row keyed [0] is shown, and any text already typed into
            // it is restored.
            if (initialText.isEmpty()) {
                inputBinding.editText.inputType = type
                inputBinding.inputLayout.hint = result.title
                // The watcher is attached before setText, so restoring the text writes it back
                // into values. A missing entry becomes an empty string, which toMap drops.
                inputBinding.editText.addTextChangedListener(this.createWatcher(key + "[0]"))

                inputBinding.editText.setText(values[key + "[0]"])
                inputsLayout.addView(inputBinding.root)
            } else {
                for (i in initialText.indices) {
                    // every value gets its own row view
                    val rowBinding = InputFieldBinding.inflate(LayoutInflater.from(App.instance.applicationContext), inputsLayout, false)
                    rowBinding.editText.inputType = type
                    rowBinding.inputLayout.hint = result.title

                    // With initial texts a and b under additional_emails, the first bind stores
                    // additional_emails[0]=a and additional_emails[1]=b. Later binds show whatever
                    // has been typed since.
                    if (!rendered) {
                        values[key + "[" + i + "]"] = initialText[i]
                    }
                    rowBinding.editText.setText(values[key + "[" + i + "]"])

                    // Attached after setText, so only user edits write to values.
                    rowBinding.editText.addTextChangedListener(this.createWatcher(key + "[" + i + "]"))

                    inputsLayout.addView(rowBinding.root)
                }
            }

            rendered = true

            Logger.log("updating with error: $hasError")
            if (hasError) {
                mainLayout.setBackgroundResource(R.drawable.bg_error_field)
            } else {
                mainLayout.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
            }

            return this
        }

        class FieldTextWatcher(private val key: String, private val holder: FieldViewHolder) : TagTextWatcher(key) {

            override fun afterTextChanged(editable: Editable?) {}

            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {}


            override fun onTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                // Each change overwrites this row's entry in the holder's shared map.
                holder.values[key] = sequence.toString()
            }
        }
    }
}
