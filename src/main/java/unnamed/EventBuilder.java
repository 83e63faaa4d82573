/*
 * Fluent builder that collects the fields of an AnalyticsEvent2: each setter stores one value and
 * returns this so calls can be chained, and build passes whatever is currently held to the event
 * constructor.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzfy$zzj;
import com.google.android.gms.measurement.internal.zznt;

import java.util.Map;

public final class EventBuilder {
    public String name;
    public long timestamp;
    public zzfy$zzj params;
    public zznt source;
    public Map extras;

    /**
     * Argument order is timestamp, params, name, extras, source, then null; fields never set
     * arrive as 0 or null.
     */
    public final AnalyticsEvent2 build() {
        return new AnalyticsEvent2(this.timestamp, this.params, this.name, this.extras, this.source, null);
    }

    public final EventBuilder setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public final EventBuilder setParams(zzfy$zzj params) {
        this.params = params;
        return this;
    }

    public final EventBuilder setSource(zznt source) {
        this.source = source;
        return this;
    }

    public final EventBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public final EventBuilder setExtras(Map extras) {
        this.extras = extras;
        return this;
    }
}
