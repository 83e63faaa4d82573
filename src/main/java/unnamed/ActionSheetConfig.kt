/*
 * Bundles five optional click callbacks and a style; only onPrimaryClick cannot be reassigned
 * after construction.
 */
package unnamed

class ActionSheetConfig(
    val onPrimaryClick: (() -> Unit)? = null,
    var style: Rect2 = Rect2.zero,
    var onSecondaryClick: (() -> Unit)? = null,
    var onTertiaryClick: (() -> Unit)? = null,
    var onQuaternaryClick: (() -> Unit)? = null,
    var onQuinaryClick: (() -> Unit)? = null,
)
