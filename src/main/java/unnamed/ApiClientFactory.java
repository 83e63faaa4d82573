/*
 * Dagger factory for Retrofit. Each get takes an OkHttp client and a base URL from their providers
 * and asks the module to build Retrofit from them.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Provides Retrofit from NetworkModule.createRetrofit.
 */
public final class ApiClientFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<String> baseUrlProvider;

    public ApiClientFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Retrofit get() {
        // checkNotNullFromProvides throws NullPointerException if createRetrofit returns null, so
        // a null client is never injected.
        return Preconditions.checkNotNullFromProvides(module.createRetrofit(okHttpClientProvider.get(), baseUrlProvider.get()));
    }

    public static ApiClientFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
        return new ApiClientFactory(module, okHttpClientProvider, baseUrlProvider);
    }
}
