/*
 * Applies navigation destination changes to a Toolbar held only weakly. Once the toolbar has been
 * garbage collected, the next destination change unregisters this listener from the controller.
 * Until then, the base listener's title and icon updates go to the toolbar.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.transition.TransitionManager
import java.lang.ref.WeakReference

class ToolbarNavigationListener  (toolbar: Toolbar, configuration: AppBarConfiguration) :
    AppBarOnDestinationChangedListener(toolbar.context, configuration) {

    private val toolbarRef: WeakReference<Toolbar> = WeakReference<Toolbar>(toolbar)

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        bundle: Bundle?
    ) {
        if (toolbarRef.get() == null) {
            controller.removeOnDestinationChangedListener(this)
            return
        }
        super.onDestinationChanged(controller, destination, bundle)
    }

    override fun setNavigationIcon(drawable: Drawable?, contentDescription: Int) {
        toolbarRef.get()?.let { toolbar ->
            val animate = drawable == null && toolbar.navigationIcon != null
            toolbar.navigationIcon = drawable
            toolbar.setNavigationContentDescription(contentDescription)
            if (animate) {
                TransitionManager.beginDelayedTransition(toolbar)
            }
        }
    }

    override fun setTitle(sequence: CharSequence?) {
        toolbarRef.get()?.title = sequence
    }
}
