package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Used for registration and subscription to events
 */
public interface ListenerRegistry {

    /**
     * Subscribes listener
     *
     * @param listener to subscribe
     */
    void subscribe(Function2 listener);
}
