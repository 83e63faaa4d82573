/*
 * Pairs a measure result with a placeable; isValid depends only on the placeable.
 */
package unnamed

import androidx.compose.ui.node.LookaheadCapablePlaceable

data class PlaceableResult(val result: LayoutMeasureResult, val placeable: LookaheadCapablePlaceable) : ValidatableScope {
    override fun isValid(): Boolean = placeable.m0().o()
}
