/*
 * Exposes defaultValue(), which returns ValueCodes.of(0) on each call.
 */
package unnamed;

public abstract class DefaultValues {
    public static final int defaultValue() {
        return ValueCodes.of(0);
    }
}
