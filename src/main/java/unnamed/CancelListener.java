package unnamed;

/**
 * Told when a JSON-socket request is given up; the requests keep it, nothing calls it yet.
 */
public interface CancelListener {
}
