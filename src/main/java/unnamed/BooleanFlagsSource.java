/*
 * Declares the same two boolean queries as BooleanFlags as a separate interface.
 */
package unnamed;

public interface BooleanFlagsSource {
    boolean isAvailable();

    boolean isEnabled();
}
