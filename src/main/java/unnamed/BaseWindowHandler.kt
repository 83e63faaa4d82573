/*
 * Gives WindowHandler implementations a default applyWindow that leaves the window unchanged, so
 * subclasses override only when needed.
 */
package unnamed

import android.view.Window

abstract class BaseWindowHandler : WindowHandler {

    override fun applyWindow(window: Window) {
        //nothing
    }
}
