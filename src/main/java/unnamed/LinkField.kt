/*
 * Builds a horizontal row in code from a text view, an edit icon and a copy icon, and uses the
 * placeholder as the text's hint.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.livegps.R

/** A read-only text row (the tracking link) with edit and copy icons; shows its placeholder while empty. */
class LinkField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Created as part of the LinkField, so the child views share its context.
     */
    inner class Views {
        val text = TextView(context)
        val editIcon = ImageView(context)
        val copyButton = ImageView(context).apply { setImageResource(R.drawable.ic_copy) }
    }

    val binding = Views()
    private var placeholder = ""

    init {
        // A zero width with weight 1 gives the text all the space the two icons leave.
        addView(binding.text, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(binding.editIcon)
        addView(binding.copyButton)
    }

    fun setPlaceholder(placeholderText: String) {
        placeholder = placeholderText
        // The hint is set only while the text is empty, and a later setValue does not change it.
        if (binding.text.text.isNullOrEmpty()) binding.text.hint = placeholderText
    }

    fun setValue(value: String?) {
        binding.text.text = value
        // Any call, even one with null, makes the edit icon visible.
        binding.editIcon.visibility = View.VISIBLE
    }
}
