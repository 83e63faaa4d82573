/*
 * Horizontal scale and skew for text; None, with scale 1 and skew 0, applies no transform.
 */
package unnamed

data class TextGeometricTransform(
    val scaleX: Float,
    val skewX: Float
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextGeometricTransform) return false
        return scaleX == other.scaleX && skewX == other.skewX
    }

    companion object {
        val None: TextGeometricTransform = TextGeometricTransform(1f, 0f)
    }
}
