package unnamed;

/**
 * Reports whether something is currently available.
 */
public interface Availability {
    boolean isAvailable();
}
