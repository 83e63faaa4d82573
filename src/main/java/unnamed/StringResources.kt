/*
 * Central place for user-visible text and a few small styling helpers. Both lookups go through
 * App.instance's localisationManager, so the application instance must exist before they are
 * called. The extension functions at the bottom are shorthands for the same lookups.
 */
package unnamed

import android.graphics.Color
import android.text.InputType
import android.view.MenuItem
import android.widget.Button
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.lanmenia.app.app.App
import com.livegps.R

/**
 * Texts shown to the user, in the chosen language: the app's LocalisationManager looks a string
 * resource up by its key (the bundled English text) and falls back to the key itself.
 */
object StringResources {
    /**
     * Arguments fill the translated text's format placeholders; the tables' named ones
     * ("%count%", "%name%") take them in turn.
     */
    fun getString(resId: Int, vararg args: Any?): String {
        val text = App.instance.localisationManager.translate(resId)
        // Named placeholders become %s before formatting, so the args fill them by position:
        // "%count% cars" with 5 gives "5 cars". Only lowercase letters and underscores match, and
        // fewer args than placeholders throws MissingFormatArgumentException.
        return if (args.isEmpty()) text else String.format(text.replace(Regex("%[a-z_]+%"), "%s"), *args)
    }

    fun getString(key: String): String = translate(key)

    fun translate(key: String): String = App.instance.localisationManager.translate(key)

    /** The buttons of the filter screens: the primary colour with white text. */
    fun applyButtonStyle(button: Button) {
        button.setBackgroundColor(ContextCompat.getColor(button.context, R.color.colorPrimary))
        button.setTextColor(Color.WHITE)
    }

    /** Menu icons are white on the coloured toolbar. */
    fun tintMenuItem(item: MenuItem?) {
        // mutate gives this drawable its own state, so tinting leaves other users of the same icon
        // unchanged; a null item or icon does nothing.
        item?.icon?.mutate()?.setTint(Color.WHITE)
    }

    /** Typed text is kept as typed: no suggestions or corrections. */
    fun disableAutoCorrect(editText: EditText) {
        // The flag is ORed in, so the existing input class and other flags are kept.
        editText.inputType = editText.inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    }
}

fun Int.localized(): String = StringResources.getString(this)

fun String.localized(): String = StringResources.translate(this)

fun String.translate(): String = StringResources.translate(this)
