/*
 * Static helpers wrap an Executor as a ContextElement, or an ExecutorService as a
 * ClosableContextElement, both by constructing an ExecutorContextElement around the given
 * executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public abstract class ContextElements {

    public static final ContextElement asContextElement(Executor $this$asContextElement) {
        return new ExecutorContextElement($this$asContextElement);
    }

    public static final ClosableContextElement asClosableContextElement(ExecutorService $this$asClosableContextElement) {
        return new ExecutorContextElement($this$asClosableContextElement);
    }
}
