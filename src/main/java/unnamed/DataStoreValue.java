/*
 * Stored value paired with the hash it had when stored, used to detect mutation.
 */
package unnamed;

public final class DataStoreValue extends AbstractDefaultsBase {
    public final Object value;
    public final int inputHashCode;

    public DataStoreValue(Object value, int inputHashCode) {
        this.value = value;
        this.inputHashCode = inputHashCode;
    }

    /**
     * Recomputes the hash, with null counting as 0, and throws if it differs: a stored hash of 42
     * against a current 43 fails. Equal hashes pass even if the contents changed.
     */
    public final void checkImmutable() {
        Object object = getValue();
        boolean matches = false;
        if ((object != null ? object.hashCode() : 0) == inputHashCode) {
            matches = true;
        }
        if (!matches) {
            throw new IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.");
        }
    }

    public final Object getValue() {
        return value;
    }
}
