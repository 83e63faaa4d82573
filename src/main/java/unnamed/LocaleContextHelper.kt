package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.os.LocaleList
import java.util.Locale

object LocaleContextHelper {

    /**
     * Returns a context whose configuration uses [language], and makes that locale
     * the default locale list.
     */
    fun createLocalizedContext(context: Context, language: String): Context {
        // The configuration object is changed in place, and the default LocaleList for the whole
        // process is replaced too.
        val locale = Locale(language)
        val config = context.resources.configuration
        config.setLocale(locale)
        val localeList = LocaleList(locale)
        LocaleList.setDefault(localeList)
        config.setLocales(localeList)
        return ContextWrapper(context.createConfigurationContext(config))
    }
}
