/*
 * Each part supplies a root view and a LinkedHashMap of field names to values, which keeps the
 * order the part put them in.
 */
package unnamed

import android.view.View

/** A part of the reservation form: its view and the fields it adds to the saved reservation. */
abstract class ChildController {
    abstract fun getRootView(): View

    abstract fun getFields(): LinkedHashMap<String, String>
}
