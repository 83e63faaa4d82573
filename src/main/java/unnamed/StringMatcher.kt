/*
 * Callers normalize the text to search once and then call matches for each phrase, which
 * normalizes only the phrase.
 */
package unnamed

import java.text.Normalizer

/** Search text matching: letters without their diacritics, compared ignoring case. */
object StringMatcher {
    /**
     * \p{Mn} is the nonspacing-mark category, which holds the accents that NFD splits off a base
     * letter.
     */
    private val marks = Regex("\\p{Mn}+")

    /** "Rīga" gives "Riga"; the length stays that of the text, so matches map back onto it. */
    fun normalize(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFD).replace(marks, "")

    /** [searchString] is already normalized; the phrase is normalized here. */
    fun matches(searchString: String, phrase: String): Boolean =
        searchString.contains(normalize(phrase), ignoreCase = true)
}
