/*
 * Sets the window's layout mode attribute to one fixed value through WindowAttributesHelper.
 */
package unnamed

import android.view.Window

internal class WindowAttributesConfigurer : WindowConfigurator() {
    public override fun configure(window: Window) {
        WindowAttributesHelper.setLayoutMode(window.getAttributes(), 3)
    }
}
