/*
 * Supplies no ProvidedValue: provide always returns null.
 */
package unnamed;

public abstract class EmptyProvider {
    public static final ProvidedValue provide() {
        return null;
    }
}
