package unnamed

import com.lanmenia.app.app.App

/**
 * Texts shown to the user, in the chosen language: the app's LocalisationManager looks a string
 * resource up by its key (the bundled English text) and falls back to the key itself.
 */
object StringResources2 {
    /**
     * Arguments fill the translated text's format placeholders.
     */
    fun getString(resId: Int, vararg args: Any?): String {
        val text = App.instance.localisationManager.translate(resId)
        return if (args.isEmpty()) text else String.format(text, *args)
    }

    fun getString(key: String): String = translate(key)

    fun translate(key: String): String = App.instance.localisationManager.translate(key)
}

typealias StringResources = StringResources2
typealias ResourceUtils = StringResources2

fun Int.localized(): String = StringResources2.getString(this)

fun String.localized(): String = StringResources2.translate(this)

fun String.translate(): String = StringResources2.translate(this)
