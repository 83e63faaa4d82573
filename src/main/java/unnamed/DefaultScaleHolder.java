/*
 * Holds one shared Density, built once at class load by DensityFactory.create(1.0f, 1.0f).
 */
package unnamed;

public abstract class DefaultScaleHolder {
    public static final Density defaultScale;

    static {
        defaultScale = DensityFactory.create(1.0f, 1.0f);
    }

    public static final Density getDefaultScale() {
        return defaultScale;
    }
}
