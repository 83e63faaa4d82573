package unnamed

import android.transition.ChangeBounds

/**
 * The shared-element transition from the map's fab into the picker: the bounds change from the
 * fab's to the dialog's; the fab's colour and icon are kept for the start of the reveal.
 */
class FabRevealTransition(val fabColor: Int, val fabIconResId: Int) : ChangeBounds()
