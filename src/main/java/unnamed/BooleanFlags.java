/*
 * Declares two boolean queries, isAvailable and isEnabled, for implementers to answer.
 */
package unnamed;

public interface BooleanFlags {
    boolean isAvailable();

    boolean isEnabled();
}
