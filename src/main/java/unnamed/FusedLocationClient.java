/*
 * Wraps the location service as a GoogleApi client whose calls are sent through f as ApiCall
 * objects, each carrying a method key and returning a TaskResult. getCurrentLocation checks the
 * optional cancellation token before sending. When a token is given, it returns a task tied to
 * that token instead of the raw call task. flushLocations sends a call with no parameters.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public final class FusedLocationClient extends GoogleApi implements LocationProviderClient {
    public static final Api.ClientKey clientKey = new Api.ClientKey();
    /**
     * Both constructors share this API definition, which pairs LocationClientBuilder with
     * clientKey.
     */
    public static final Api locationApi = new Api("LocationServices.API", new LocationClientBuilder(), FusedLocationClient.clientKey);
    public static final Object lock = new Object();

    public FusedLocationClient(Context context) {
        super(context, locationApi, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public FusedLocationClient(Activity activity) {
        super(activity, locationApi, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    @Override
    public final TaskResult getCurrentLocation(CurrentLocationParams priority, CancelToken cancellationToken) {
        if (cancellationToken != null) {
            boolean notCanceled = true;
            if (cancellationToken.isCancellationRequested()) {
                notCanceled = false;
            }

            // A token that is already canceled is rejected by the argument check before any call
            // is sent.
            Preconditions.checkArgument(notCanceled, "cancellationToken may not be already canceled");
        }

        TaskResult task = this.f(ApiCall.builder().run(new TaskAcceptor(priority, cancellationToken)).setMethodKey(2415).build());
        if (cancellationToken != null) {
            // The returned task follows the cancellation token.
            TaskSource taskSource = new TaskSource(cancellationToken);
            // The call task's completion goes to a CompletionForwarder for a TaskSource built on
            // the token, and that source's task replaces the one returned.
            task.addOnCompleteListener(new CompletionForwarder(taskSource));
            task = taskSource.getTask();
        }

        return task;
    }

    @Override
    public final TaskResult flushLocations() {
        return this.f(ApiCall.builder().run(FlushLocationsCall.INSTANCE).setMethodKey(2414).build());
    }

    @Override
    public final String getApiFallbackAttributionTag(Context context) {
        return null;
    }

}
