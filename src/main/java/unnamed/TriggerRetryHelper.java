/*
 * Schedules and runs retries of trigger URI registration for a ForegroundTracker. scheduleRetry
 * stores a new RetryTask in pendingRetry and posts it to the tracker's handler with a 2000 ms
 * delay. retry cancels that task if present, clears the trigger-pending setting and marks the
 * tracker inactive. It re-registers URIs only when the retry flag is on and URIs are pending.
 */
package unnamed;

public final class TriggerRetryHelper {
    public final ForegroundTracker tracker;

    public RetryTask pendingRetry;

    public TriggerRetryHelper(ForegroundTracker tracker) {
        this.tracker = tracker;
    }

    public final void scheduleRetry(long time) {
        this.pendingRetry = new RetryTask(this, this.tracker.getClock().now(), time);
        ForegroundTracker.getHandler(this.tracker).postDelayed(this.pendingRetry, 2000L);
    }

    public final void retry() {
        this.tracker.checkOnWorkerThread();
        RetryTask pending = this.pendingRetry;
        if (pending != null) {
            ForegroundTracker.getHandler(this.tracker).removeCallbacks(pending);
        }
        this.tracker.getSettings().triggerPending.set(false);
        this.tracker.setActive(false);
        if (this.tracker.getConfig().isEnabled(FeatureFlags.RETRY_TRIGGER_URIS) && this.tracker.getServiceClient().hasPendingTriggerUris()) {
            this.tracker.getLogger().verbose().log("Retrying trigger URI registration in foreground");
            this.tracker.getServiceClient().registerTriggerUris();
        }
    }
}
