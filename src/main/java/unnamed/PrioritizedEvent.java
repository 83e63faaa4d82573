package unnamed;

import com.google.android.datatransport.Priority;

/** Event with a priority. */
public abstract class PrioritizedEvent {

    /**
     * Payload-only events. Code, transformer and encoded payload are left null, so only getPayload
     * and getPriority carry data.
     */
    public static PrioritizedEvent ofDefault(Object payload) {
        return new PrioritizedEventImpl(null, payload, Priority.DEFAULT, null, null);
    }

    public static PrioritizedEvent ofHighest(Object payload) {
        return new PrioritizedEventImpl(null, payload, Priority.HIGHEST, null, null);
    }

    /**
     * Same as ofDefault, but also keeps the transformer. Code and encoded payload are still null.
     */
    public static PrioritizedEvent ofTransformed(Object payload, EventTransformer transformer) {
        return new PrioritizedEventImpl(null, payload, Priority.DEFAULT, transformer, null);
    }

    /**
        Returns event code.
     */
    public abstract Integer getCode();

    /**
        Returns event payload.
     */
    public abstract Object getPayload();

    /** Returns the priority for the given event instance. */
    public abstract Priority getPriority();

    /** Returns the transformer. */
    public abstract EventTransformer getTransformer();

    /** Returns the encoded payload. */
    public abstract EncodedPayload getEncodedPayload();

}
