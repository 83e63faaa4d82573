/*
 * Defines a coroutine lock whose lock and unlock take an owner object. unlock$default passes a
 * null owner when bit 0 of the mask is set, and throws if the trailing argument is non-null.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Mutex {
    void unlock(Object obj);

    boolean isLocked();

    Object lock(Object obj, Continuation continuation);

    public abstract class DefaultImpls {
        public static void unlock$default(Mutex mutex, Object obj, int i, Object obj2) {
            if (obj2 != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unlock");
            } else if ((i & 1) != 0) {
                obj = null;
            }
            mutex.unlock(obj);
        }
    }
}
