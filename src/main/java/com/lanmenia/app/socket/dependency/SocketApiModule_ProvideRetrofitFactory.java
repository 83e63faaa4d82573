/*
 * Factory for Retrofit. Each get() obtains an OkHttpClient and then a LoginManager, and passes
 * both to SocketApiModule.provideRetrofit. By their types, the SocketApiModule factories form a
 * chain: a LoginManager gives an OkHttpClient, which gives Retrofit, then a SocketApiService and
 * then an ApiRequestHandler, with each step reading its input from a provider.
 */
package com.lanmenia.app.socket.dependency;

import com.lanmenia.app.app.LoginManager;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class SocketApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final SocketApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<LoginManager> loginManagerProvider;

  public SocketApiModule_ProvideRetrofitFactory(SocketApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<LoginManager> loginManagerProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so if the OkHttpClient provider throws, the
    // LoginManager is never requested.
    return provideRetrofit(this.module, this.okHttpClientProvider.get(), this.loginManagerProvider.get());
  }

  public static SocketApiModule_ProvideRetrofitFactory create(SocketApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<LoginManager> loginManagerProvider) {
    return new SocketApiModule_ProvideRetrofitFactory(module, okHttpClientProvider, loginManagerProvider);
  }

  public static Retrofit provideRetrofit(SocketApiModule instance, OkHttpClient okHttpClient,
      LoginManager loginManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, loginManager));
  }
}
