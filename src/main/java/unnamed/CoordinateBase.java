/*
 * Holds a pair of doubles that are fixed at construction and read directly as public fields.
 */
package unnamed;

/**
 * A latitude and longitude, as Coordinate passes them.
 */
public class CoordinateBase {
    public final double latitude;
    public final double longitude;

    public CoordinateBase(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
