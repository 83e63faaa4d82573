package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Implementation of {@link TaskOutcomeListener} that can block on task completion.
 */
public final class BlockingFutureCallback implements TaskOutcomeListener {
    public final CountDownLatch latch;

    /**
     * Creates a new callback, with a latch of count 1.
     */
    public BlockingFutureCallback(MessageWriter messageWriter) {
        // The count of one means the first of success, failure or cancel releases every waiter;
        // later outcomes have no further effect.
        this.latch = new CountDownLatch(1);
    }

    /** @throws InterruptedException in case the await is interrupted. */
    public final void awaitCompletion() throws InterruptedException {
        latch.await();
    }

    @Override
    public final void onFailure(Exception exception) {
        // A failure also opens the latch, so waiters must check the outcome elsewhere.
        latch.countDown();
    }

    /**
     * @return true if count reached zero and false if the waiting time elapsed before the count reached zero
     * @throws InterruptedException if interrupted while waiting
     */
    public final boolean awaitTimeout(long duration, TimeUnit unit) throws InterruptedException {
        return latch.await(duration, unit);
    }

    @Override
    public final void onCanceled() {
        latch.countDown();
    }

    @Override
    public final void onSuccess(Object result) {
        latch.countDown();
    }
}
