/*
 * Coroutine whose uncaught failures go to the context's CoroutineExceptionHandler, or to kotlinx's
 * global handling when none is installed.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public class ExceptionHandlingCoroutine extends AbstractCoroutine {

    public ExceptionHandlingCoroutine(CoroutineContext context, boolean active) {
        // Passing true sets up the link to the parent Job found in the context, so this coroutine
        // runs as its child.
        super(context, true, active);
    }

    @Override public boolean handleJobException(Throwable e) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), e);
        return true;
    }
}
