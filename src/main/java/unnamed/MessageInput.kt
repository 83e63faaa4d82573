/*
 * Replaces the field's hint with StringResources' translation of it, passing an empty string when
 * no hint is set.
 */
package unnamed

import android.widget.EditText

/**
 * The message field's hint in the chosen language.
 */
fun EditText.setupInput() {
    hint = StringResources.translate(hint?.toString() ?: "")
}
