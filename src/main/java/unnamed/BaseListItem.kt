/*
 * Supplies a list item's id and layout resource from constructor values.
 */
package unnamed

import androidx.annotation.LayoutRes

abstract class BaseListItem(val itemLayout: Int, val itemId: String) : ListItem3 {
    override val id: String
        get() = itemId

    @get:LayoutRes
    open val layoutId: Int
        get() = itemLayout
}
