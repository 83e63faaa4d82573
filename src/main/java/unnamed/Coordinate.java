/*
 * Concrete latitude/longitude pair; all storage and behaviour come from CoordinateBase.
 */
package unnamed;

public class Coordinate extends CoordinateBase {
    public Coordinate(double latitude, double longitude) {
        super(latitude, longitude);
    }
}
