/*
 * Copies each text change of one clone input into the controller's values map under the watcher's
 * tag. For cost fields it strips the currency prefix before storing and restores the prefix if the
 * user deletes it. After each stored change it tells the listener whether another clone may now be
 * added.
 */
package com.lanmenia.app.ui.maintenance.maintenance_add.child_controller

import android.text.Editable
import unnamed.TagTextWatcher

class ValueTextWatcher(
    key: String,
    private val controller: TextChildController,
) : TagTextWatcher(key) {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s == null) {
            return
        }

        val value = controller.getValue(getTag()) ?: ""
        val text = s.toString()
        // Equal text is not stored again, so the listener only hears of real changes.
        if (value != text) {
            val newValue = if (controller.isCostField) text.replace(controller.currency, "") else text

            controller.setValue(getTag(), newValue)

            controller.listener?.onCloneStateChanged(controller.canAddClone() && !s.isBlank())
        }

        // Resets the newest clone to just the currency with the cursor after it; that setText
        // re-enters this method, but the new text contains the currency, so it does not loop.
        if (controller.isCostField && !text.contains(controller.currency, true)) {
            controller.cloneBinding.input
                .setText(controller.currency)
            controller.cloneBinding.input
                .setSelection(controller.currency.length)
        }
    }

    override fun afterTextChanged(s: Editable) {}
}
