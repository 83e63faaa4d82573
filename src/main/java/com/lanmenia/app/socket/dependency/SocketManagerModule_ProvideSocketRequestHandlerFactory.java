/*
 * Factory for the SocketRequestHandler, which SocketManagerModule builds from a single Socket
 * pulled from the provider on each get(). Creating the factory through create() or the constructor
 * requests nothing, so only get() and the static provideSocketRequestHandler do any work.
 */
package com.lanmenia.app.socket.dependency;

import com.lanmenia.app.socket.Socket;
import com.lanmenia.app.socket.SocketRequestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SocketManagerModule_ProvideSocketRequestHandlerFactory implements Factory<SocketRequestHandler> {
  private final SocketManagerModule module;

  private final Provider<Socket> socketProvider;

  public SocketManagerModule_ProvideSocketRequestHandlerFactory(SocketManagerModule module, Provider<Socket> socketProvider) {
    this.module = module;
    this.socketProvider = socketProvider;
  }

  @Override
  public SocketRequestHandler get() {
    return provideSocketRequestHandler(this.module, this.socketProvider.get());
  }

  public static SocketManagerModule_ProvideSocketRequestHandlerFactory create(SocketManagerModule module,
      Provider<Socket> socketProvider) {
    return new SocketManagerModule_ProvideSocketRequestHandlerFactory(module, socketProvider);
  }

  public static SocketRequestHandler provideSocketRequestHandler(SocketManagerModule instance,
      Socket socket) {
    // A null handler from the module is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSocketRequestHandler(socket));
  }
}
