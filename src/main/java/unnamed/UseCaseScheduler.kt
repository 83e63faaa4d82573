/*
 * Separates where a use case's runnable executes from how its success value or error is handed to
 * the callback.
 */
package unnamed

/**
 * Where use cases run and how their outcome reaches the callback; UseCaseHandler hands both to it.
 */
interface UseCaseScheduler {
    fun execute(runnableToExecute: Runnable)

    fun <R> onSuccess(response: R, useCaseCallback: UseCase.UseCaseCallback<R>)

    fun onError(t: Throwable?, useCaseCallback: UseCase.UseCaseCallback<*>)
}
