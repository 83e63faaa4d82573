/*
 * Computes a route between two points in Kotlin suspend-function form.
 */
package unnamed;

import com.lanmenia.backend_api.generated.g.struct.Point;

import kotlin.coroutines.Continuation;

public interface RouteCalculator {
    Object calculate(Point point, Point point2, Continuation continuation);
}
