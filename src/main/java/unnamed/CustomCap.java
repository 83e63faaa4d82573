/*
 * A line cap drawn from a bitmap descriptor at a reference width, validated before the Cap
 * superclass receives them and printed by toString.
 */
package unnamed;

public final class CustomCap extends Cap {
    public final BitmapDescriptor bitmapDescriptor;
    public final float refWidth;

    public CustomCap(BitmapDescriptor bitmapDescriptor, float refWidth) {
        // Validation goes through a static helper because nothing may run before super; a null
        // descriptor, or a refWidth of zero or below, throws before Cap is built.
        super(checkDescriptor(bitmapDescriptor, refWidth), refWidth);
        this.bitmapDescriptor = bitmapDescriptor;
        this.refWidth = refWidth;
    }

    private static BitmapDescriptor checkDescriptor(BitmapDescriptor bitmapDescriptor, float refWidth) {
        BitmapDescriptor checked = Preconditions.checkNotNull(bitmapDescriptor, "bitmapDescriptor must not be null");
        if (refWidth <= 0) {
            throw new IllegalArgumentException("refWidth must be positive");
        }
        return checked;
    }

    @Override
    public String toString() {
        return "[CustomCap: bitmapDescriptor=" + this.bitmapDescriptor + " refWidth=" + this.refWidth + "]";
    }

}
