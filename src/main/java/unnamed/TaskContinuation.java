/*
 * Continuation step that turns operation parameters into a task result and may fail with API,
 * interruption, execution or JSON errors.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public interface TaskContinuation {
   TaskResult then(Object opParams) throws ApiException, InterruptedException, ExecutionException, JSONException;
}
