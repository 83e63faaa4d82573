/*
 * Registration point for listeners that receive RequestEvent callbacks.
 */
package unnamed;

public interface RequestListenerSource {

    void addListener(RequestListener listener);

    interface RequestListener {

        void onEvent(RequestEvent request);

    }

}
