/*
 * Schedules incoming events away from the caller: handle passes each request to the executor, and
 * scheduleEvent then looks up the request's backend by name and lets it decorate the payload. The
 * decorated payload is persisted inside the event guard's critical section, first through the job
 * scheduler and then by scheduling the request in the event store with the value 1. The outcome
 * goes to the callback's onSchedule: null on success, or the exception for an unknown backend or
 * any other failure.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class BackendEventScheduler implements ResultHandler {
    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());

    public final BackendRegistry backendRegistry;
    public final EventStore eventStore;
    public final EventJobScheduler jobScheduler;
    public final Executor executor;
    public final EventGuard eventGuard;

    public BackendEventScheduler(
            Executor executor,
            BackendRegistry backendRegistry,
            EventStore eventStore,
            EventJobScheduler jobScheduler,
            EventGuard eventGuard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.jobScheduler = jobScheduler;
        this.eventGuard = eventGuard;
    }

    @Override
    public void handle(
            final ResultRequest request,
            final EventPayload event,
            final ResultCallbackTask callback) {
        // The work runs on the executor, so the callback can fire after handle has returned.
        executor.execute(() -> scheduleEvent(request, callback, event));
    }

    public final Object persist(ResultRequest request, EventPayload payload){
        jobScheduler.persist(request, payload);
        // Runs after the job scheduler's persist and inside the same critical section as that
        // call.
        eventStore.schedule(request, 1);
        return null;
    }

    public final void scheduleEvent(
            ResultRequest request, ResultCallbackTask callback, EventPayload event) {
        try {
            TransportBackend backend = backendRegistry.get(request.getBackendName());
            // An unknown backend name goes to the callback as an IllegalArgumentException and is
            // not thrown.
            if (backend == null) {
                String errorMsg = String.format("Transport backend '%s' is not registered", request.getBackendName());
                LOGGER.warning(errorMsg);
                callback.onSchedule(new IllegalArgumentException(errorMsg));
                return;
            }
            EventPayload decorated = backend.decorate(event);
            eventGuard.runCriticalSection(() -> persist(request, decorated));
            callback.onSchedule(null);
        } catch (Exception e) {
            LOGGER.warning("Error scheduling event " + e.getMessage());
            callback.onSchedule(e);
        }
    }
}
