/*
 * Static accessor returning Kotlin's COROUTINE_SUSPENDED marker from CoroutineSingletons for Java
 * callers.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class CoroutineIntrinsics {
    public static Object getCOROUTINE_SUSPENDED() {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
