/*
 * Dagger factory that makes an ApiRequestHandler by asking SocketApiModule to build one from a
 * SocketApiService. get() takes a service from its provider on every call and hands it to the
 * static provideApiRequestHandler. Other code can also call that static method directly with a
 * module and a service.
 */
package com.lanmenia.app.socket.dependency;

import com.lanmenia.app.socket.ApiRequestHandler;
import com.lanmenia.app.socket.api.SocketApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SocketApiModule_ProvideApiRequestHandlerFactory implements Factory<ApiRequestHandler> {
  private final SocketApiModule module;

  private final Provider<SocketApiService> serviceProvider;

  /**
   * Only the module and the provider are kept, and the service is not requested until get() runs.
   */
  public SocketApiModule_ProvideApiRequestHandlerFactory(SocketApiModule module, Provider<SocketApiService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ApiRequestHandler get() {
    return provideApiRequestHandler(this.module, this.serviceProvider.get());
  }

  public static SocketApiModule_ProvideApiRequestHandlerFactory create(SocketApiModule module,
      Provider<SocketApiService> serviceProvider) {
    return new SocketApiModule_ProvideApiRequestHandlerFactory(module, serviceProvider);
  }

  public static ApiRequestHandler provideApiRequestHandler(SocketApiModule instance,
      SocketApiService service) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideApiRequestHandler(service));
  }
}
