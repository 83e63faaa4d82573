/*
 * Receiver of values, whose emit takes a Continuation the way a Kotlin suspend function does.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface FlowCollector {

   Object emit(Object value, Continuation continuation);

}
