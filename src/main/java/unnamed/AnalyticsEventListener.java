/*
 * Takes analytics messages as bundles, pulls out the event name and its params, and routes each
 * event to one of two EventReceiver handlers. The params' "_o" value picks the handler, and a
 * handler left null drops the event silently.
 */
package unnamed;

import android.os.Bundle;

import java.util.Locale;

public class AnalyticsEventListener implements AnalyticsConnector.Listener {
    public EventReceiver analyticsHandler;
    public EventReceiver crashlyticsHandler;

    public static void dispatchEvent(EventReceiver handler, String str, Bundle bundle) {
        if (handler == null) {
            return;
        }
        handler.onEvent(str, bundle);
    }

    public final void handleEvent(String str, Bundle bundle) {
        // Example: params with "_o" = "clx" go to crashlyticsHandler; a missing "_o" gives null,
        // which fails the equals check, so the event goes to analyticsHandler.
        dispatchEvent("clx".equals(bundle.getString("_o")) ? this.crashlyticsHandler : this.analyticsHandler, str, bundle);
    }

    @Override // unnamed.AnalyticsConnector.Listener
    public void onMessageReceived(int i, Bundle bundle) {
        Logger.getInstance().debug(String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", Integer.valueOf(i), bundle));
        if (bundle == null) {
            return;
        }
        String string = bundle.getString("name");
        if (string == null) {
            return;
        }
        // A missing params bundle becomes an empty one so handleEvent can read "_o" without a null
        // check.
        Bundle params = bundle.getBundle("params");
        if (params == null) {
            params = new Bundle();
        }
        handleEvent(string, params);
    }

    public void setAnalyticsHandler(EventReceiver handler) {
        this.analyticsHandler = handler;
    }

    public void setCrashlyticsHandler(EventReceiver handler) {
        this.crashlyticsHandler = handler;
    }
}
