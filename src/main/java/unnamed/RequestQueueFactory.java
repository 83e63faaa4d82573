package unnamed;

import android.content.Context;

import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * Request Queue producer.
 * Builds all required objects/constants requested by the Request Queue constructor and returns constructed object.
 */
public abstract class RequestQueueFactory {

    /**
     * Creates a default instance of the worker pool and calls {@link RequestQueue#start()} on it.
     *
     * @param context A {@link Context} to use for creating the cache dir.
     * @return A started {@link RequestQueue} instance.
     */
    public static RequestQueue newRequestQueue(Context context) {
        return newRequestQueueWithStack(context, null);
    }

    /**
     * Creates a default instance of the worker pool and calls {@link RequestQueue#start()} on it.
     *
     * @param context   A {@link Context} to use for creating the cache dir.
     * @param httpStack An {@link HttpStack} to use for the network, or null for default.
     * @return A started {@link RequestQueue} instance.
     */
    public static RequestQueue newRequestQueueWithStack(Context context, HttpStack httpStack) {
        Network network;
        // A null stack falls back to HurlStack.
        if (httpStack == null) {
            network = new BasicNetwork(new HurlStack());
        } else {
            network = new BasicNetwork(httpStack);
        }

        return newRequestQueueWithNetwork(context, network);
    }

    /**
     * Creates a default instance of the worker pool and calls {@link RequestQueue#start()} on it.
     *
     * @param context A {@link Context} to use for creating the cache dir.
     * @param network A {@link Network} to use instead of default {@link BasicNetwork} for network.
     * @return A started {@link RequestQueue} instance.
     */
    public static RequestQueue newRequestQueueWithNetwork(Context context, Network network) {
        // Only the application context is captured by the cache provider, so a short-lived context
        // passed in (such as an Activity) is not held by the queue.
        Context appContext = context.getApplicationContext();
        DiskBasedCache.FileSupplier provider = new DiskBasedCache.FileSupplier() {
            private File cacheDir = null;

            @Override
            public File get() {
                // The directory is resolved on the first get() and reused afterwards. It is the
                // "volley" subfolder of the app cache dir.
                if (cacheDir == null) {
                    cacheDir = new File(appContext.getCacheDir(), "volley");
                }
                return cacheDir;
            }
        };
        RequestQueue queue = new RequestQueue(new DiskBasedCache(provider), network);
        // The queue is started here, so every factory method returns a running queue.
        queue.start();

        return queue;
    }

}
