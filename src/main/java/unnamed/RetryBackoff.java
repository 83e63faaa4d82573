package unnamed;

import java.util.concurrent.TimeUnit;

public class RetryBackoff {
    // Backoff used for statuses that are not worth retrying soon
    public static final long FAILURE_BACKOFF_MILLIS = TimeUnit.HOURS.toMillis(24);

    // Upper bound for the exponential backoff
    public static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30);

    // Earliest time at which the next attempt is allowed.
    public long nextAttemptTime;

    // The number of failed results since the last success
    public int failureCount;

    public final BackoffClock clock;

    public RetryBackoff() {
        this.clock = BackoffClock.getInstance();
    }

    public static boolean isSuccessStatus(int resultCode) {
        // These statuses reset the failure count
        return (resultCode >= 200 && resultCode < 300) || resultCode == 401 || resultCode == 404;
    }

    public static boolean isRetryableStatus(int resultCode) {
        // Too many requests or a server error
        return resultCode == 429 || (resultCode >= 500 && resultCode < 600);
    }

    /**
     * Non-retryable statuses wait the fixed 24 hours. Otherwise the wait is 2^failureCount
     * milliseconds plus clock jitter, capped at 30 minutes. Three failures give 8 ms plus jitter.
     */
    public final synchronized long getBackoffMillis(int resultCode) {
        if (!isRetryableStatus(resultCode)) {
            return FAILURE_BACKOFF_MILLIS;
        }

        double backoffMillis =
                Math.pow(2.0, failureCount) + clock.randomDelayMillis();
        return (long) Math.min(backoffMillis, MAX_BACKOFF_MILLIS);
    }

    public synchronized boolean isReady() {
        return failureCount == 0 || clock.currentTimeMillis() > nextAttemptTime;
    }

    /**
     * The count is increased before the wait is computed, so the first failure already uses 2^1.
     */
    public synchronized void onResult(int resultCode) {
        if (isSuccessStatus(resultCode)) {
            reset();
        } else {
            failureCount++;
            long backoffMs = getBackoffMillis(resultCode);
            nextAttemptTime = clock.currentTimeMillis() + backoffMs;
        }
    }

    /**
     * Only the count is cleared. The stale nextAttemptTime is ignored because isReady passes
     * whenever the count is zero.
     */
    public final synchronized void reset() {
        failureCount = 0;
    }
}
