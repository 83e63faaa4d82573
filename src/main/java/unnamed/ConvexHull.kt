/*
 * Computes the hull in two sweeps over the points sorted by x and then y, both appending to one
 * list. The first sweep runs left to right and builds the lower chain; the second runs right to
 * left and builds the upper chain. Points that do not turn left are popped along the way.
 */
package unnamed

/** A point of the plane. */
class PlanarPoint(private val x: Double, private val y: Double) {
    fun getX(): Double = x
    fun getY(): Double = y
}

/** The convex hull of points in the plane (Andrew's monotone chain). */
object ConvexHull {
    /** The corners of the smallest convex polygon holding [points], counter-clockwise, each once. */
    fun hull(points: List<PlanarPoint>): List<PlanarPoint> {
        val sorted = points.sortedWith(compareBy<PlanarPoint>({ it.getX() }, { it.getY() }))
        if (sorted.size < 3) return sorted
        val result = ArrayList<PlanarPoint>()
        for (pass in 0..1) {
            val start = result.size
            for (p in if (pass == 0) sorted else sorted.asReversed()) {
                // The start + 2 floor keeps the upper sweep from popping the lower chain. For
                // (0,0),(1,1),(1,2),(2,0), reaching (2,0) pops (1,2) (cross -1) and then (1,1)
                // (cross -2). The final result is (0,0),(2,0),(1,2).
                while (result.size >= start + 2 && cross(result[result.size - 2], result[result.size - 1], p) <= 0) {
                    result.removeAt(result.size - 1)
                }
                result.add(p)
            }
            // Each chain's last point opens the other chain, so it is dropped once per pass and
            // every corner appears only once.
            result.removeAt(result.size - 1)
        }
        return result
    }

    private fun cross(o: PlanarPoint, a: PlanarPoint, b: PlanarPoint): Double =
        (a.getX() - o.getX()) * (b.getY() - o.getY()) - (a.getY() - o.getY()) * (b.getX() - o.getX())
}
