/*
 * Listener for results paired with an AnimatableValue, and for session events.
 */
package unnamed;

import java.util.List;

public interface ResultListener2 {
    void onResult(Object result, AnimatableValue visible);

    void onSession(Session mNotification, int msgSequence, List dataSchemeSpecificParts, Session msgInfo);
}
