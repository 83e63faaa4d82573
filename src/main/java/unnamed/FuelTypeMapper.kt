/*
 * Maps chart series indexes to circle icon resources, fuel source types to source icons, and gives
 * the fixed first-series icon and color.
 */
package unnamed

import com.livegps.R

object FuelTypeMapper {
    private val circleIcons: IntArray = intArrayOf(R.drawable.ic_graph_circle_2, R.drawable.ic_graph_circle_3, R.drawable.ic_graph_circle_4, R.drawable.ic_graph_circle_5, R.drawable.ic_graph_circle_6, R.drawable.ic_graph_circle_7)
    val firstCircleIcons: IntArray = intArrayOf(R.drawable.ic_graph_circle_1)
    val primaryColors: IntArray = intArrayOf(R.color.primary_green)

    fun circleIconAt(index: Int): Int {
        var correctIndex = index
        // With six icons, index 7 becomes 1 and 13 becomes 1, but 6 or 12 stop at 6 and fall back
        // to the first icon, as negative indexes do.
        while (correctIndex > circleIcons.size) {
            correctIndex -= circleIcons.size
        }

        return if (correctIndex < 0 || correctIndex >= circleIcons.size) circleIcons[0] else circleIcons[correctIndex]
    }

    fun sourceIcon(type: String): Int {
        return if (type == "dut" || type == "sensor") R.drawable.ic_src_bar else R.drawable.ic_src_can
    }

    fun firstCircleIcon(): Int {
        return firstCircleIcons[0]
    }
}
