/*
 * Animates a view's alpha with an optional listener and changes its visibility around the fade.
 */
package unnamed

import android.animation.Animator
import android.view.View

/** Fades a layout in or out; the given visibility is set before showing and after hiding. */
object LayoutAnimator {
    fun show(view: View, visibility: Int, listener: Animator.AnimatorListener?) {
        // Visibility is set first so the fade from the current alpha to 1 can be seen.
        view.visibility = visibility
        view.animate().alpha(1f).setListener(listener)
    }

    fun hide(view: View, visibility: Int, listener: Animator.AnimatorListener?) {
        // withEndAction runs only when the fade completes, so a cancelled hide leaves the
        // visibility unchanged.
        view.animate().alpha(0f).setListener(listener).withEndAction { view.visibility = visibility }
    }
}
