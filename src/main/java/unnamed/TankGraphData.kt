/*
 * Holds a label and an array of nullable PointScale values; the getter returns the stored array
 * itself.
 */
package unnamed

class TankGraphData(
    private val label: String,
    private val tank: String,
    private val graphDataValues: Array<PointScale?>
) {

    fun getGraphDataValues(): Array<PointScale?> {
        return graphDataValues
    }

    fun getLabel(): String {
        return label
    }
}
