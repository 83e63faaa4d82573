/*
 * Coroutine dispatcher backed by a plain Executor. dispatch runs tasks on the executor, delays use
 * it when it is a ScheduledExecutorService, and close shuts it down when it is an ExecutorService.
 * When the executor rejects a task, the coroutine context is cancelled with an exception wrapping
 * the rejection, and the task is sent to the default dispatcher. A delay falls back to the default
 * delay when the executor cannot schedule the resume or rejects it. Equality and hashing use the
 * executor's identity.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScheduledExecutorDispatcher extends ClosableContextElement implements Copyable {

    public final Executor executor;

    public ScheduledExecutorDispatcher(final Executor executor) {
        this.executor = executor;
        // With this policy, a cancelled delayed resume leaves the queue at once instead of waiting
        // there until its delay expires.
        if (getExecutor() instanceof ScheduledThreadPoolExecutor) {
            // Cancelled tasks are taken out of the work queue right away.
            ((ScheduledThreadPoolExecutor)getExecutor()).setRemoveOnCancelPolicy(true);
        }
    }

    public Executor getExecutor() {
        return executor;
    }

    @Override
    public void dispatch(@NotNull final CoroutineContext context, @NotNull final Runnable task) {
        try {
            Executor executor = getExecutor();
            EmptyProvider.provide();
            executor.execute(task);
        } catch (final RejectedExecutionException e) {
            EmptyProvider.provide();
            handleRejection(context, e);
            // After the context is cancelled, the task still runs on the default dispatcher, so
            // the continuation can resume and see the cancellation.
            DispatcherHolder.getDefault().dispatch(context, task);
        }
    }

    public final void handleRejection(final CoroutineContext context, final RejectedExecutionException e) {
        CoroutineScopes.cancel(context, ExceptionFactory.create("The task was rejected", e));
    }

    @Override
    public void scheduleResumeAfterDelay(final long timeMillis, @NotNull final CancellableContinuation continuation) {
        ScheduledFuture future = null;
        Executor executor = getExecutor();
        ScheduledExecutorService scheduledExecutorService = null;
        if (executor instanceof ScheduledExecutorService) {
            scheduledExecutorService = (ScheduledExecutorService)executor;
        }
        if (scheduledExecutorService != null) {
            // A rejected schedule yields null here, which sends the resume to the default delay
            // below.
            future = scheduleOnExecutor(
                    scheduledExecutorService,
                    new ResumeTask(this, continuation),
                    continuation.getContext(),
                    timeMillis);
        }
        if (future != null) {
            // When the continuation is cancelled, the scheduled future is disposed so the resume
            // task does not fire.
            CancellableContinuations.disposeOnCancellation(
                    continuation,
                    new FutureDisposableHandle(future));
        } else {
            Delays.DEFAULT.scheduleResumeAfterDelay(timeMillis, continuation);
        }
    }

    @NotNull
    @Override
    public String toString() {
        return getExecutor().toString();
    }

    @Override
    public boolean equals(final Object other) {
        // Reference equality on the executor matches the identity hash in hashCode, so two
        // dispatchers over the same executor are equal.
        return (other instanceof ScheduledExecutorDispatcher) && (((ScheduledExecutorDispatcher)other).getExecutor() == getExecutor());
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(getExecutor());
    }

    @Override
    public void close() {
        Executor executor = getExecutor();
        ExecutorService executorService = null;
        if (executor instanceof ExecutorService) {
            executorService = (ExecutorService)executor;
        }
        if (executorService != null) {
            // shutdown stops new tasks from being accepted, so later dispatches are rejected and
            // take the fallback path.
            executorService.shutdown();
        }
    }

    @Nullable
    public final ScheduledFuture scheduleOnExecutor(
            @NotNull final ScheduledExecutorService executorService,
            @NotNull final Runnable task,
            @NotNull final CoroutineContext context,
            final long timeMillis) {
        ScheduledFuture future = null;
        try {
            // On rejection the context is cancelled and null is returned, leaving the caller to
            // choose a fallback.
            future = executorService.schedule(task, timeMillis, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            handleRejection(context, e);
        }
        return future;
    }
}
