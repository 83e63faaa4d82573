/*
 * Maps language codes to whether they are supported and to the string resource that names each
 * language. Both lookups are exact, case-sensitive string matches, so region variants count only
 * in the written forms "de-AT" and "sr-rs".
 */
package unnamed

import com.livegps.R

object LanguageHelper {

    // Validate supported languages
    fun isSupportedLanguage(lang: String): Boolean {
        // The comparison is exact, so "de-at" in lower case or "EN" in upper case returns false.
        return lang == "cs"
                || lang == "de"
                || lang == "de-AT"
                || lang == "el"
                || lang == "en"
                || lang == "es"
                || lang == "et"
                || lang == "fi"
                || lang == "fr"
                || lang == "hr"
                || lang == "it"
                || lang == "lt"
                || lang == "lv"
                || lang == "nl"
                || lang == "no"
                || lang == "pl"
                || lang == "pt"
                || lang == "ru"
                || lang == "sk"
                || lang == "sl"
                || lang == "sr"
                || lang == "sr-rs"
                || lang == "sv"
                || lang == "tr"
    }

    fun getLanguageNameRes(lang: String): Int {
        // Any unlisted code, such as "DE", falls back to R.string.dots instead of failing. This
        // mapping also covers "da", which isSupportedLanguage rejects.
        return when (lang) {
            "cs" -> R.string.lang_cs
            "da" -> R.string.lang_da
            "de" -> R.string.lang_de
            "de-AT" -> R.string.lang_de_rat
            "el" -> R.string.lang_gr
            "en" -> R.string.lang_eng
            "es" -> R.string.lang_es
            "et" -> R.string.lang_et
            "fi" -> R.string.lang_fi
            "fr" -> R.string.lang_fr
            "hr" -> R.string.lang_hr
            "it" -> R.string.lang_it
            "lt" -> R.string.lang_lt
            "lv" -> R.string.lang_lv
            "nl" -> R.string.lang_nl
            "no" -> R.string.lang_no
            "pl" -> R.string.lang_pl
            "pt" -> R.string.lang_pt
            "ru" -> R.string.lang_ru
            "sk" -> R.string.lang_sk
            "sl" -> R.string.lang_sl
            "sr" -> R.string.lang_sr
            "sr-rs" -> R.string.lang_sr_rlatn
            "sv" -> R.string.lang_sv
            "tr" -> R.string.lang_tr
            else -> R.string.dots
        }
    }
}
