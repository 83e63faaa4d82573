/*
 * Applies a style resource to the ViewGroup through a new ChildViewSetter.
 */
package unnamed

import android.view.ViewGroup

fun ViewGroup.applyStyle(styleRes: Int) {
    ChildViewSetter(this).applyStyle(styleRes)
}
