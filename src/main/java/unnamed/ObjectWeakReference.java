/*
 * Weak reference to any object, adding nothing beyond WeakReference itself.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class ObjectWeakReference extends WeakReference {
    public ObjectWeakReference(Object referent) {
        super(referent);
    }
}
