/*
 * Opens a GET connection to a URL and wraps it; connect() runs before returning, so connection
 * failures surface as IOException from open.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Creates [HttpURLConnection].
 */
public class HttpConnectionOpener implements ConnectionOpener {

    @Override
    public ConnectionResult open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();

        connection.setRequestMethod("GET");
        connection.connect();

        return new HttpConnectionResult(connection);
    }
}
