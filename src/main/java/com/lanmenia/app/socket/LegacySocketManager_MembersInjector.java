/*
 * Fills six dependency fields of an existing LegacySocketManager: the API request handler,
 * connection helper, socket request and event handlers, socket and pinger. The providers are
 * captured at construction. Each injectMembers call asks every provider once and passes the result
 * to the matching static setter, which writes it into the manager's field. The static setters can
 * also be called on their own to replace a single field.
 */
package com.lanmenia.app.socket;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LegacySocketManager_MembersInjector implements MembersInjector<LegacySocketManager> {
  /**
   * The fields hold providers rather than values, so nothing is built until injectMembers runs,
   * and every injection asks the providers again.
   */
  private final Provider<ApiRequestHandler> apiRequestHandlerProvider;

  private final Provider<SocketConnectionHelper> socketConnectionHelperProvider;

  private final Provider<SocketRequestHandler> socketRequestHandlerProvider;

  private final Provider<SocketEventHandler> socketEventHandlerProvider;

  private final Provider<Socket> socketProvider;

  private final Provider<SocketPinger> pingerProvider;

  public LegacySocketManager_MembersInjector(Provider<ApiRequestHandler> apiRequestHandlerProvider, Provider<SocketConnectionHelper> socketConnectionHelperProvider, Provider<SocketRequestHandler> socketRequestHandlerProvider, Provider<SocketEventHandler> socketEventHandlerProvider, Provider<Socket> socketProvider, Provider<SocketPinger> pingerProvider) {
    this.apiRequestHandlerProvider = apiRequestHandlerProvider;
    this.socketConnectionHelperProvider = socketConnectionHelperProvider;
    this.socketRequestHandlerProvider = socketRequestHandlerProvider;
    this.socketEventHandlerProvider = socketEventHandlerProvider;
    this.socketProvider = socketProvider;
    this.pingerProvider = pingerProvider;
  }

  /**
   * Providers are called in a fixed order: the API and connection helpers first, then the socket
   * and the pinger last. If one throws, the fields after it keep their previous values.
   */
  @Override
  public void injectMembers(LegacySocketManager instance) {

      injectApiRequestHandler(instance, this.apiRequestHandlerProvider.get());
      // SocketManagerModule builds the connection helper from a LegacySocketManager, so filling
      // this field requires a manager from that factory's provider.
      injectSocketConnectionHelper(instance, this.socketConnectionHelperProvider.get());
      injectSocketRequestHandler(instance, this.socketRequestHandlerProvider.get());
      injectSocketEventHandler(instance, this.socketEventHandlerProvider.get());
      injectSocket(instance, this.socketProvider.get());
      injectPinger(instance, this.pingerProvider.get());
  }

  /**
   * Only wraps the six providers in a new injector without calling any of them, so creating it has
   * no side effects.
   */
  public static MembersInjector<LegacySocketManager> create(Provider<ApiRequestHandler> apiRequestHandlerProvider, Provider<SocketConnectionHelper> socketConnectionHelperProvider, Provider<SocketRequestHandler> socketRequestHandlerProvider, Provider<SocketEventHandler> socketEventHandlerProvider, Provider<Socket> socketProvider, Provider<SocketPinger> pingerProvider) {
    return new LegacySocketManager_MembersInjector(apiRequestHandlerProvider, socketConnectionHelperProvider, socketRequestHandlerProvider, socketEventHandlerProvider, socketProvider, pingerProvider);
  }

  /**
   * There is no null check here, so whatever value is passed, including null, replaces the field.
   */
  public static void injectApiRequestHandler(LegacySocketManager legacySocketManager, ApiRequestHandler apiRequestHandler) {
    legacySocketManager.apiRequestHandler = apiRequestHandler;
  }

  public static void injectPinger(LegacySocketManager legacySocketManager, SocketPinger pinger) {
    legacySocketManager.pinger = pinger;
  }

  public static void injectSocket(LegacySocketManager legacySocketManager, Socket socket) {
    legacySocketManager.socket = socket;
  }

  public static void injectSocketConnectionHelper(LegacySocketManager legacySocketManager, SocketConnectionHelper socketConnectionHelper) {
    legacySocketManager.socketConnectionHelper = socketConnectionHelper;
  }

  public static void injectSocketEventHandler(LegacySocketManager legacySocketManager, SocketEventHandler socketEventHandler) {
    legacySocketManager.socketEventHandler = socketEventHandler;
  }

  public static void injectSocketRequestHandler(LegacySocketManager legacySocketManager, SocketRequestHandler socketRequestHandler) {
    legacySocketManager.socketRequestHandler = socketRequestHandler;
  }
}
