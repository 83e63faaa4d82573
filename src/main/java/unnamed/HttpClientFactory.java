/*
 * Supplies the OkHttpClient for dependency injection by calling the module.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

/**
 * Provides OkHttpClient from NetworkModule.createOkHttpClient.
 */
public final class HttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;

    public HttpClientFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        // Each get asks the module again, and a null result throws NullPointerException instead of
        // being injected.
        return Preconditions.checkNotNullFromProvides(module.createOkHttpClient());
    }

    public static HttpClientFactory create(NetworkModule module) {
        return new HttpClientFactory(module);
    }
}
