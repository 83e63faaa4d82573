/*
 * Looks a TextView's current text up in StringResources and shows the result in its place.
 */
package com.lanmenia.app.localisation

import android.widget.TextView
import unnamed.StringResources

/**
 * Shows the view's text in the user's language (its bundled text is the key).
 */
fun TextView.localise() {
    text = StringResources.translate(text.toString())
}
