/*
 * Adapts a network result callback: each onResult hands the stored key, the status code, error,
 * response body and stored listener to the service's r method, and ignores the URI and headers.
 */
package unnamed;

import java.util.Map;

public final class AppMeasurementCallback implements ResultCallback2 {
    public final String key;
    public final AnalyticsEvent2 listener;

    public final com.google.android.gms.measurement.internal.h service;

    public AppMeasurementCallback(com.google.android.gms.measurement.internal.h service, String key, AnalyticsEvent2 listener) {
        this.key = key;
        this.listener = listener;
        this.service = service;
    }

    @Override
    public final void onResult(String uri, int code, Throwable error, byte[] response, Map headers) {
        this.service.r(this.key, code, error, response, this.listener);
    }
}
