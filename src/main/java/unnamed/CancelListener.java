package unnamed;

/**
 * Told when a JSON-socket request is given up; the requests keep it.
 */
public interface CancelListener {
}
