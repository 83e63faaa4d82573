/*
 * Shared ValueHolder singleton holding null, exposed as INSTANCE.
 */
package unnamed;

public final class EmptyDefault extends ValueHolder {
    public static final EmptyDefault INSTANCE = new EmptyDefault();

    public EmptyDefault() {
        super(null);
    }
}
