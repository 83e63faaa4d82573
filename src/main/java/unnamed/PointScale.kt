/*
 * Derives scaledValue once at construction as index / (scale * 1420); later changes to scale don't
 * recompute it.
 */
package unnamed

class PointScale(var value: Double, val pointIndexInRange: String, var scale: Int) {

    val scaledValue: Float

    init {
        // y = (1)/(s * r) * x
       scaledValue = computeScaledValue()
    }

    private fun computeScaledValue(): Float {
        var scaledValue = 0f
        // An unparsable index leaves the result at 0; index 710 with scale 1 gives 0.5.
        pointIndexInRange.toIntOrNull()?.let { index ->
            scaledValue = (1.0 / (scale * 1420) * index).toFloat()
        }
        return scaledValue
    }
}
