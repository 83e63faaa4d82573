package unnamed;

import android.os.Bundle;

import com.google.android.gms.cloudmessaging.zzt;

/**
 * Request that expects only an acknowledgement and carries no payload.
 */
public final class OneWayResponse extends PendingRequest {
    public OneWayResponse(int requestId, int what, Bundle bundle) {
        super(requestId, what, bundle);
    }

    @Override // unnamed.PendingRequest
    public final boolean isOneWay() {
        return true;
    }

    @Override // unnamed.PendingRequest
    public final void handleResponse(Bundle bundle) {
        // An absent "ack" counts as false and fails the request with code 4.
        if (bundle.getBoolean("ack", false)) {
            finish(null);
        } else {
            fail(new zzt(4, "Invalid response to one way request", null));
        }
    }
}
