/*
 * Cannot be instantiated, because its only constructor is private.
 */
package unnamed;

/**
 * Only selects the generated constructors that take it; it is always passed as null.
 */
public final class SyntheticMarker {
    private SyntheticMarker() {
    }
}
