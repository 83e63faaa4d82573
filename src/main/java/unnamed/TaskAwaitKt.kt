package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Retrieves the resolved value from the Task. Throws the failed or canceled state exception
 * if the Task is not completed successfully. Cancels the given token when the await call is cancelled.
 */
suspend fun <T> ResultTask<T>.awaitWithToken(cancellationToken: CancellationToken?): T {
    return awaitTaskCore(cancellationToken)
}

/**
 * Retrieves the resolved value from the Task. Throws the failed or canceled state exception
 * if the Task is not completed successfully.
 */
suspend fun <T> ResultTask<T>.awaitTask(): T {
    // With no token, cancelling the awaiting coroutine leaves the task itself running.
    val cancellationToken: CancellationToken? = null
    return awaitTaskCore(cancellationToken)
}

private suspend fun <T> ResultTask<T>.awaitTaskCore(cancellationToken: CancellationToken?): T {
    // A completed task is resolved without suspending. Its exception is checked before its
    // cancelled flag, so a failure is reported as that failure.
    if (isComplete()) {
        val e = getException()
        if (e != null) {
            throw e
        }

        if (isCanceled()) {
            throw CancellationException("Task $this was cancelled normally.")
        }

        return getResult()
    }

    return suspendCancellableCoroutine { continuation ->
        addOnCompleteListener(ImmediateExecutor) { task ->
            val e = task.getException()
            if (e == null) {
                if (task.isCanceled()) {
                    // A cancelled task cancels the awaiting coroutine instead of resuming it with
                    // a value.
                    continuation.cancel()
                } else {
                    continuation.resume(task.getResult())
                }
            } else {
                continuation.resumeWithException(e)
            }
        }
        // Only awaitWithToken passes a token. Cancelling the coroutine then also cancels that
        // token.
        if (cancellationToken != null) {
            continuation.invokeOnCancellation { cancellationToken.cancel() }
        }
    }
}
