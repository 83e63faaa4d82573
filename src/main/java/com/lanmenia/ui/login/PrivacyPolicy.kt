/*
 * A view that shows a title followed by a clickable highlighted phrase, which opens privacyUrl in
 * a Custom Tab. setup inflates the child layout, stores the three strings and builds the span
 * text, so it must be called before the view shows anything.
 */
package com.lanmenia.ui.login

import com.livegps.R
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

class PrivacyPolicy @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var titleText: String = ""
    private var highlightedText: String = ""
    private var privacyUrl: String = ""

    private lateinit var textView: TextView

    fun setup(title: String, highlighted: String, privacyUrl: String) {
        // Inflation happens here, not in the constructor, so textView exists only after setup.
        LayoutInflater.from(context).inflate(R.layout.c_privacy_policy, this, true)
        textView = findViewById(R.id.text)

        this.titleText = title
        this.highlightedText = highlighted
        this.privacyUrl = privacyUrl

        applyLinkText()
    }

    private fun applyLinkText() {
        val fullText = "$titleText $highlightedText"
        val spannableString = SpannableString(fullText)
        // Only the highlighted part after the title is clickable
        val start = titleText.length + 1
        val end = fullText.length
        val link = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val builder = CustomTabsIntent.Builder()

                val customTabsIntent = builder.build()

                customTabsIntent.launchUrl(textView.context, Uri.parse(privacyUrl))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The link draws in dark_blue with no underline.
                ds.typeface = Typeface.create("inter", Typeface.NORMAL)
                ds.color = ContextCompat.getColor(textView.context, R.color.dark_blue)
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(link, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannableString
        // LinkMovementMethod makes the span respond to taps, and the transparent highlight hides
        // the tap flash.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }
}
