package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts with a breadcrumb handler and a no-op logger, then swaps both for live ones once the
 * analytics connector becomes available.
 */
public class AnalyticsConnectorHandler {
    public volatile EventLogger analyticsListener;
    public volatile HandlerRegistry analyticsEventLogger;
    public final RequestListenerSource deferredConnector;

    /**
     * Listeners added before the swap, replayed into the new batch then. Guarded by this.
     */
    public final List<EventHandler> pendingListeners;

    public AnalyticsConnectorHandler(@NonNull RequestListenerSource deferredConnector) {
        this(deferredConnector, new BreadcrumbsErrorHandler(), new NoOpEventLogger());
    }

    public AnalyticsConnectorHandler(
            @NonNull RequestListenerSource deferredConnector,
            @NonNull HandlerRegistry analyticsEventLogger,
            @NonNull EventLogger analyticsListener) {
        this.deferredConnector = deferredConnector;
        this.analyticsEventLogger = analyticsEventLogger;
        this.pendingListeners = new ArrayList<>();
        this.analyticsListener = analyticsListener;

        // Subscribing after every field is assigned means an immediate callback finds them ready.
        this.subscribeToAnalyticsConnector();
    }

    /**
     * Returns null if Crashlytics could not register {@link AnalyticsEventListener}.
     */
    @Nullable
    public static AnalyticsApi.Handle registerCrashlyticsListener(
            AnalyticsApi analyticsConnector, AnalyticsEventListener listener) {
        AnalyticsApi.Handle crashlyticsOriginListener =
                analyticsConnector.registerListener("clx", listener);
        // Tries the "clx" origin first, then "crash"; null only when both registrations fail.
        if (crashlyticsOriginListener == null) {
            CrashLog.get().debug("Could not register AnalyticsConnectorListener with Crashlytics origin.");
            crashlyticsOriginListener =
                    analyticsConnector.registerListener("crash", listener);

            if (crashlyticsOriginListener != null) {
                CrashLog.get()
                        .warn(
                                "A new version of the Google Analytics for Firebase SDK is now available. For improved"
                                        + " performance and compatibility with Crashlytics, please update to the latest"
                                        + " version.");
            }
        }
        return crashlyticsOriginListener;
    }

    @NonNull
    public EventLogger createBreadcrumbListener() {
        // Calls this.logEvent each time, so the logger swapped in later is used rather than the
        // current one.
        return (name,  bundle)->this.logEvent(name, bundle);
    }

    @NonNull
    public HandlerRegistry createLoggerListener() {
        // Likewise routes through addListener, so it follows the handler swap.
        return listener -> this.addListener(listener);
    }

    public final void subscribeToAnalyticsConnector() {
        this.deferredConnector.addListener(provider->this.onAnalyticsAvailable(provider));
    }

    public final void logEvent(String name, @Nullable Bundle bundle) {
        this.analyticsListener.logEvent(name, bundle);
    }

    public final void addListener(@NonNull EventHandler listener) {
        synchronized (this) {
            // Listeners are queued only while the initial handler is in place; after the swap they
            // register straight on the batch.
            if (this.analyticsEventLogger instanceof BreadcrumbsErrorHandler) {
                this.pendingListeners.add(listener);
            }
            this.analyticsEventLogger.register(listener);
        }
    }

    public final void onAnalyticsAvailable(ValueProvider provider) {
        CrashLog.get().debug("AnalyticsConnector now available.");
        AnalyticsApi analytics = (AnalyticsApi) provider.get();
        AnalyticsEventForwarder connector = new AnalyticsEventForwarder(analytics);
        AnalyticsEventListener noOpListener = new AnalyticsEventListener();

        // If neither origin accepts, the initial handler and no-op logger stay in place and queued
        // listeners are never replayed.
        if (registerCrashlyticsListener(analytics, noOpListener) == null) {
            CrashLog.get().warn("Could not register Firebase Analytics listener; a listener is already registered.");
            return;
        }
        CrashLog.get().debug("Registered Firebase Analytics listener.");

        BatchedHandlerRegistry listenerBatch = new BatchedHandlerRegistry();

        TimedEventLogger throttledListener = new TimedEventLogger(connector, 500, TimeUnit.MILLISECONDS);

        // Replay and swap share the lock with addListener, so no listener can arrive between them
        // and be lost.
        synchronized (this) {
            for (EventHandler listener : this.pendingListeners) {
                listenerBatch.register(listener);
            }
            noOpListener.setAnalyticsHandler(listenerBatch);
            noOpListener.setCrashlyticsHandler(throttledListener);
            this.analyticsEventLogger = listenerBatch;
            // Volatile, so logEvent picks up the new logger without taking the lock.
            this.analyticsListener = throttledListener;
        }
    }
}
