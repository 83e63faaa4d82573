/*
 * Provides the shared state handling for one form field's controller. Subclasses supply the key,
 * the view, bind and showError. This class routes error text to each key and reads and writes
 * field values in the shared map. Writes change the map held by the values subject in place and
 * then re-emit it, so every subscriber receives the whole map.
 */
package com.lanmenia.app.ui.maintenance.maintenance_add.child_controller

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceField
import unnamed.Logger
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.CompositeDisposable
import androidx.lifecycle.LifecycleObserver
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Error text comes from the errors map, and field values are read from and written back to the
 * values map. All subscriptions are gathered in disposables, which are cleared when the owner
 * is destroyed.
 */
abstract class BaseChildController(
    val values: BehaviorSubject<LinkedHashMap<String, String>>? = null,
    val errors: BehaviorSubject<HashMap<String, String>>? = null,
    val lifecycle: Lifecycle? = null,
) {
    val disposables = CompositeDisposable()
    /**
     * Last error text shown. It starts empty, so a missing error entry does not call showError
     * until a real error has appeared.
     */
    var lastError = ""

    abstract val key: String
    abstract val rootView: View
    abstract fun bind(field: MaintenanceField)
    abstract fun showError(error: String)

    init {
        // Drop all subscriptions once the owner is destroyed
        lifecycle?.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                disposables.clear()
                Logger.logD("disposed!")
            }
        })

        errors?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe { map -> applyErrors(map) }
            ?.let { disposables.add(it) }
    }

    open fun applyErrors(errorMap: HashMap<String, String>?) {
        if (errorMap == null) return
        // Looks up the key plus "_error", so key mileage reads mileage_error. A missing entry
        // counts as empty, which clears an error already shown.
        val error = errorMap[key + "_" + "error"].orEmpty()
        if (lastError != error) {
            lastError = error
            showError(error)
        }
    }


    fun dispose() {
        disposables.clear()
    }

    fun getValue(key: String) = valueMap[key]

    fun hasValue(key: String) = valueMap.containsKey(key)

    fun setValue(key: String, value: String) {
        // Skipping unchanged values stops subscribers that call setValue from re-emitting without
        // end.
        if (hasValue(key) && getValue(key).orEmpty() == value) return

        Logger.logD("setting value for $key $value")
        val map = valueMap
        map[key] = value
        values?.onNext(map)
    }

    /**
     * Returns the map inside the subject, so edits change it in place. When the subject holds no
     * value yet, a fresh map is returned, and setValue emits it as the first value.
     */
    val valueMap: LinkedHashMap<String, String>
        get() = values?.value ?: LinkedHashMap()
}
