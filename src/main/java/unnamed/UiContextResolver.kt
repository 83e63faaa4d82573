package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.inputmethodservice.InputMethodService

/**
 * Finds the UI context (an [Activity] or [InputMethodService]) behind a [Context].
 */
object UiContextResolver {
    /**
     * Unwraps the given [Context] until an [Activity] or [InputMethodService] is found.
     * A wrapper without a base context is returned as it is.
     *
     * @throws IllegalArgumentException if a context that is not a [ContextWrapper] is reached.
     */
    fun resolveUiContext(context: Context): Context {
        var baseContext = context
        // Returns the first Activity or InputMethodService in the chain, so outer wrappers around
        // an Activity are skipped.
        while (baseContext is ContextWrapper) {
            if (baseContext is Activity || baseContext is InputMethodService) {
                return baseContext
            }
            // A wrapper with a null base context ends the walk and is returned instead of
            // throwing.
            baseContext = baseContext.baseContext ?: return baseContext
        }
        // Reached only when the chain hits a context that is not a ContextWrapper.
        throw IllegalArgumentException("Context $context is not a UiContext")
    }
}
