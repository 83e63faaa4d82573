/*
 * Wraps an inflated comments input as a child controller. Init sets the localised hint and fills
 * in the starting notes when they are not blank. getFields returns the typed text under
 * commentsKey, or an empty map when the text is blank.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.livegps.R

import java.util.LinkedHashMap

class ExtraKeys(ctx: Context, parent: ViewGroup, notes: String?) : ChildController() {
    private val context: Context
    private val parent: ViewGroup
    private val binding: CommentsInputBinding =
        CommentsInputBinding.inflate(LayoutInflater.from(ctx), parent, false)

    override fun getRootView(): View = binding.root

    override fun getFields(): LinkedHashMap<String, String> {
        val comments = binding.input.text
        // Input made only of whitespace counts as blank, so "   " yields an empty map.
        if (comments?.isBlank() == true) {
            return LinkedHashMap()
        }
        val map = LinkedHashMap<String, String>()
        map[commentsKey] = comments.toString()
        return map
    }

    init {
        context = ctx
        this.parent = parent
        binding.inputLayout.hint = R.string.title.localized()
        if (!notes.isNullOrBlank()) binding.input.setText(notes)
    }

    companion object {

        val commentsKey = "comments"
    }
}
