/*
 * Factory for the SocketApiService. Each get() takes a Retrofit from its provider and passes it to
 * the module's provideApiService, so a service is built on every call unless the provider or the
 * caller caches it.
 */
package com.lanmenia.app.socket.dependency;

import com.lanmenia.app.socket.api.SocketApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class SocketApiModule_ProvideApiServiceFactory implements Factory<SocketApiService> {
  private final SocketApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SocketApiModule_ProvideApiServiceFactory(SocketApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SocketApiService get() {
    return provideApiService(this.module, this.retrofitProvider.get());
  }

  public static SocketApiModule_ProvideApiServiceFactory create(SocketApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SocketApiModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws a NullPointerException instead of
   * handing null on to the graph.
   */
  public static SocketApiService provideApiService(SocketApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
