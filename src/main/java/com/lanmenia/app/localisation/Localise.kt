package com.lanmenia.app.localisation

import android.widget.TextView
import unnamed.StringResources2

/**
 * Shows the view's text in the user's language (its bundled text is the key).
 */
fun TextView.localise() {
    text = StringResources2.translate(text.toString())
}
