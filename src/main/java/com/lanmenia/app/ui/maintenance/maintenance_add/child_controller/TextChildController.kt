/*
 * Builds a text form field that holds one or more cloned inputs, each storing its text in the
 * shared values map under its own key. On construction it adds as many clones as the stored
 * "_clones" value gives, or one if none is stored. It also subscribes to the errors subject to
 * show per-clone errors and, for a single field, seeds an empty value. Each clone gets a
 * ValueTextWatcher that writes edits back through setValue and tells the CloneListener whether
 * another clone may be added. tryClone adds a clone only while the count stays under maxClones.
 */
package com.lanmenia.app.ui.maintenance.maintenance_add.child_controller

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceField
import java.util.ArrayList
import java.util.HashMap
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import unnamed.ChildTextBinding
import unnamed.CloneTextBinding
import unnamed.CloneableController
import unnamed.Logger

class TextChildController(
    private val ctx: Context,
    private val parent: ViewGroup,
    private val data: MaintenanceField,
    values: BehaviorSubject<LinkedHashMap<String, String>>,
    private val inputType: Int,
    private val multiple: Boolean,
    lifecycle: Lifecycle,
    errorsObservable: BehaviorSubject<HashMap<String, String>>,
    private val defaultValue: String,
    val listener: CloneListener?,
    private val titleEditable: Boolean,
    val currency: String,
) : BaseChildController(values, errorsObservable, lifecycle), CloneableController {

    private val binding: ChildTextBinding = ChildTextBinding.inflate(LayoutInflater.from(ctx), parent, false)
    private val clones = ArrayList<View>()
    /**
     * A field maxClones of zero still allows one input; with 3, clones.size may grow 0, 1, 2, and
     * then canAddClone returns false.
     */
    private val maxClones: Int = if (data.maxClones == 0) 1 else data.maxClones
    /**
     * Holds the most recently added clone only; the cost-prefix logic in ValueTextWatcher acts
     * on this last input whatever view it is given.
     */
    lateinit var cloneBinding: CloneTextBinding

    interface CloneListener {
        fun onCloneStateChanged(isEnabled: Boolean)
    }

    override val rootView: View
        get() = binding.root
    /**
     * Derived from the current clone count, so it must be read before the new view joins clones;
     * with multiple set and two clones present it yields key[3], otherwise the plain key.
     */
    val cloneKey: String
        get() = if (multiple) data.key + "[" + (clones.size + 1) + "]" else data.key

    fun addClone() {
        // Captured before clones.add below, so this clone takes the next index and the watcher and
        // tag agree on it.
        val cloneKey = cloneKey

        val cloneBinding = CloneTextBinding.inflate(LayoutInflater.from(ctx), binding.llClones, false)
            .also { this.cloneBinding = it }
        cloneBinding.root.tag = cloneKey

        // Prefilled from cloneKey, so every clone starts with its own stored value.
        val value = getValue(cloneKey) ?: ""
        // Cost fields show the currency before the stored amount; the watcher strips it again
        // before storing.
        cloneBinding.input.setText(if (isCostField) currency + value else value)
        // The watcher is attached before the default text is set below, so that setText also
        // reaches the values map.
        cloneBinding.input.addTextChangedListener(createValueWatcher(cloneKey))

        if (inputType == InputType.TYPE_CLASS_NUMBER) {
            // Plain number inputs get the decimal flag so fractional amounts can be typed.
            cloneBinding.input.inputType = inputType or InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else {
            cloneBinding.input.inputType = inputType
        }
        // The input is not focusable only when titleEditable is set and this is the title field.
        cloneBinding.input.isFocusable = !titleEditable || key != MaintenanceField.TYPE_TITLE

        // Only the first clone of a multiple field replaces its prefilled text with defaultValue
        // and reports cloning as enabled; later clones report disabled until the watcher sees
        // non-blank text.
        if (clones.size == 0 && multiple) {
            cloneBinding.input.setText(defaultValue)
            listener?.onCloneStateChanged(true)
        } else {
            listener?.onCloneStateChanged(false)
        }

        cloneBinding.inputLayout.hint = data.placeholder

        binding.llClones.addView(cloneBinding.root)
        clones.add(cloneBinding.root)
    }

    /**
     * Creates a watcher that stores the entered text under the given key.
     */
    fun createValueWatcher(fullKey: String): ValueTextWatcher {
        return ValueTextWatcher(fullKey, this)
    }

    val isCostField: Boolean
        get() = key == MaintenanceField.TYPE_COST || key == MaintenanceField.TYPE_LIC_COST

    /**
     * Blank text turns the error display off; any other text shows it on that clone's layout.
     */
    fun showError(view: View, text: String) {
        val viewBinding = CloneTextBinding.bind(view)
        viewBinding.inputLayout.setErrorEnabled(!text.isBlank())
        viewBinding.inputLayout.setError(text)
    }

    override fun showError(error: String) {
    }

    override fun tryClone(): Boolean {
        Logger.log("trying to clone")
        val canClone = canAddClone()
        if (canClone) {
            Logger.log("do clone")
            addClone()
        }
        return canClone
    }

    override fun bind(field: MaintenanceField) {/* no action needed */
    }

    override val key: String
        get() = data.key

    /**
     * Each clone's error is looked up by its tag plus "_error", e.g. "cost[2]_error". A missing
     * entry clears that clone's error, untagged views are skipped, and a null map changes nothing.
     */
    override fun applyErrors(errorMap: HashMap<String, String>?) {
        val errors = errorMap
        if (errors == null) {
            return
        }

        for (view in clones) {
            val tagObj = view.tag

            if (tagObj !is String) {
                continue
            }

            val error = errors[tagObj + "_error"] ?: ""
            showError(view, error)
        }
    }

    fun canAddClone(): Boolean {
        return clones.size < maxClones
    }

    init {
        for (i in 0..<(getValue(data.key + "_clones")?.toInt() ?: 1)) {
            addClone()
        }

        // Errors are observed on the main thread because applyErrors updates views; the
        // subscription is kept in disposables.
        disposables.add(
            errorsObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { errorsMap ->
                    this.applyErrors(errorsMap)
                },
        )
        // A single field with nothing stored gets an empty string, so its key is present in the
        // values map.
        if (!multiple) {
            val entry = getValue(key)
            if (entry.isNullOrBlank()) {
                setValue(key, "")
            }
        }

        bind(data)
    }
}
