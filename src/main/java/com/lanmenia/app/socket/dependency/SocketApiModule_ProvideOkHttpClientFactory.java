/*
 * Factory for an OkHttpClient. Each get() takes a LoginManager from its provider and lets
 * SocketApiModule build the client from it. Building the factory through create() or the
 * constructor calls nothing, so all the work happens in get().
 */
package com.lanmenia.app.socket.dependency;

import com.lanmenia.app.app.LoginManager;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SocketApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final SocketApiModule module;

  private final Provider<LoginManager> loginManagerProvider;

  public SocketApiModule_ProvideOkHttpClientFactory(SocketApiModule module, Provider<LoginManager> loginManagerProvider) {
    this.module = module;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(this.module, this.loginManagerProvider.get());
  }

  public static SocketApiModule_ProvideOkHttpClientFactory create(SocketApiModule module,
      Provider<LoginManager> loginManagerProvider) {
    return new SocketApiModule_ProvideOkHttpClientFactory(module, loginManagerProvider);
  }

  /**
   * The client can be built here without a factory instance, and a null result from the module
   * becomes a NullPointerException.
   */
  public static OkHttpClient provideOkHttpClient(SocketApiModule instance,
      LoginManager loginManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(loginManager));
  }
}
