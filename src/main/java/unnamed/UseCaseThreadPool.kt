/*
 * Runs use-case work on a thread pool and delivers results through a Handler. Success and error
 * callbacks are posted back to the thread whose Looper the Handler captured, not run on a worker.
 * Callers hand work to execute and report outcomes through onSuccess or onError.
 */
package unnamed

import android.os.Handler
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class UseCaseThreadPool : UseCaseScheduler {

    /**
     * Core threads may also time out, so after 120 idle seconds the pool can shrink to zero
     * threads.
     */
    private val threadPool = ThreadPoolExecutor(
        CORE_POOL_SIZE,
        MAX_POOL_SIZE,
        KEEP_ALIVE_SECONDS,
        TimeUnit.SECONDS,
        LinkedBlockingQueue()
    ).apply { allowCoreThreadTimeOut(true) }

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so this object must
     * be built on a thread that has one.
     */
    private val mainHandler = Handler()

    override fun onError(t: Throwable?, useCaseCallback: UseCase.UseCaseCallback<*>) {
        mainHandler.post { notifyError(useCaseCallback, t) }
    }

    /**
     * The response is captured in the posted lambda and handed to the callback unchanged.
     */
    override fun <R> onSuccess(response: R, useCaseCallback: UseCase.UseCaseCallback<R>) {
        mainHandler.post { notifySuccess(useCaseCallback, response) }
    }

    override fun execute(runnableToExecute: Runnable) {
        threadPool.execute(runnableToExecute)
    }

    companion object {
        private const val CORE_POOL_SIZE = 4
        private const val MAX_POOL_SIZE = 16
        private val KEEP_ALIVE_SECONDS: Long = 2 * 60L

        private fun <R> notifySuccess(useCaseCallback: UseCase.UseCaseCallback<R>, response: R) {
            useCaseCallback.onSuccess(response)
        }

        private fun notifyError(useCaseCallback: UseCase.UseCaseCallback<*>, error: Throwable?) {
            useCaseCallback.onError(error)
        }
    }
}
