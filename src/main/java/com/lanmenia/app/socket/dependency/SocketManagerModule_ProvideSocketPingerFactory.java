/*
 * Factory for the SocketPinger. Each get() takes a SocketConnectionHelper and then a Socket from
 * their providers, and lets SocketManagerModule combine them. The helper is requested first, so if
 * its provider throws, no socket is requested and no pinger is built.
 */
package com.lanmenia.app.socket.dependency;

import com.lanmenia.app.socket.Socket;
import com.lanmenia.app.socket.SocketConnectionHelper;
import com.lanmenia.app.socket.SocketPinger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SocketManagerModule_ProvideSocketPingerFactory implements Factory<SocketPinger> {
  private final SocketManagerModule module;

  private final Provider<SocketConnectionHelper> socketConnectionHelperProvider;

  private final Provider<Socket> socketProvider;

  public SocketManagerModule_ProvideSocketPingerFactory(SocketManagerModule module,
      Provider<SocketConnectionHelper> socketConnectionHelperProvider,
      Provider<Socket> socketProvider) {
    this.module = module;
    this.socketConnectionHelperProvider = socketConnectionHelperProvider;
    this.socketProvider = socketProvider;
  }

  @Override
  public SocketPinger get() {
    return provideSocketPinger(this.module, this.socketConnectionHelperProvider.get(), this.socketProvider.get());
  }

  public static SocketManagerModule_ProvideSocketPingerFactory create(SocketManagerModule module,
      Provider<SocketConnectionHelper> socketConnectionHelperProvider,
      Provider<Socket> socketProvider) {
    return new SocketManagerModule_ProvideSocketPingerFactory(module, socketConnectionHelperProvider, socketProvider);
  }

  /**
   * The helper parameter is the SocketConnectionHelper. Both arguments are passed on unchecked,
   * and only the module's result is null-checked.
   */
  public static SocketPinger provideSocketPinger(SocketManagerModule instance,
      SocketConnectionHelper helper, Socket socket) {
    return Preconditions.checkNotNullFromProvides(instance.provideSocketPinger(helper, socket));
  }
}
