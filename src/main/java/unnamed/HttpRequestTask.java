/*
 * Runnable that performs one HTTP request for a NetworkClient and reports the outcome to a
 * ResponseCallback. run opens the connection through ConnectionFactory, reads the status, headers
 * and body, and disconnects. notifyResult then posts callback.onResult, with the request name, to
 * the client's scheduler.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public final class HttpRequestTask implements Runnable {
    public final NetworkClient androidMeasurementIntegrityCheckHelper;
    public final ResponseCallback callback;
    public final String requestName;
    public final Map requestProperties;
    public final URL url;

    @Override
    public final void run() {
        this.androidMeasurementIntegrityCheckHelper.checkOnWorkerThread();
        int responseCode = 0;
        Map<String, List<String>> headers = null;
        HttpURLConnection connection = null;
        byte[] body;
        try {
            URLConnection urlConnection = ConnectionFactory.getInstance().openConnection(this.url, "client-measurement");
            // A non-HTTP connection becomes an IOException and is reported like any other I/O
            // failure.
            if (!(urlConnection instanceof HttpURLConnection)) {
                throw new IOException("Failed to obtain HTTP connection");
            }
            connection = (HttpURLConnection) urlConnection;
            connection.setDefaultUseCaches(false);
            // Connect timeout is 60 s and read timeout 61 s; redirects are not followed, so a 3xx
            // status and its headers reach the callback unchanged.
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(61000);
            connection.setInstanceFollowRedirects(false);
            connection.setDoInput(true);
            responseCode = connection.getResponseCode();
            headers = connection.getHeaderFields();
            body = NetworkClient.readResponse(this.androidMeasurementIntegrityCheckHelper, connection);
        } catch (IOException e) {
            if (connection != null) {
                connection.disconnect();
            }
            notifyResult(responseCode, e, null, headers);
            return;
        } catch (Throwable t) {
            if (connection != null) {
                connection.disconnect();
            }
            notifyResult(responseCode, null, null, headers);
            throw t;
        }
        connection.disconnect();
        notifyResult(responseCode, null, body, headers);
    }

    public HttpRequestTask(NetworkClient client, String requestName, URL url, byte[] body, Map properties, ResponseCallback callback) {
        Preconditions.checkNotEmpty(requestName);
        Preconditions.checkNotNull(url);
        Preconditions.checkNotNull(callback);
        this.androidMeasurementIntegrityCheckHelper = client;
        this.url = url;
        this.callback = callback;
        this.requestName = requestName;
        this.requestProperties = null;
    }

    public final void notifyResult(int responseCode, Exception exception, byte[] body, Map headers) {
        this.androidMeasurementIntegrityCheckHelper.getScheduler().post(
                () -> this.callback.onResult(this.requestName, responseCode, exception, body, headers));
    }
}
