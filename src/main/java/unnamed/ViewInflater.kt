/*
 * Wraps LayoutInflater for building list rows from a parent view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Inflates a list row into its parent without attaching it.
 */
object ViewInflater {
    /**
     * Passing the parent with attachToRoot false gives the row the parent's layout params without
     * adding it; the caller attaches it later, and attaching here too would add it twice.
     */
    fun inflate(parent: ViewGroup, @LayoutRes layout: Int): View =
        LayoutInflater.from(parent.context).inflate(layout, parent, false)
}
