/*
 * Recolours a menu item's icon white in place; an item without an icon is left unchanged.
 */
package unnamed

import android.graphics.Color
import android.view.MenuItem

/** Tints the item's icon white, the colour of the toolbar's icons. */
fun MenuItem.setIconTint() {
    icon?.setTint(Color.WHITE)
}
