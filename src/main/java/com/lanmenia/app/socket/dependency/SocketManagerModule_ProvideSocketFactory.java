/*
 * Factory for the Socket, which SocketManagerModule derives from a LegacySocketManager taken from
 * its provider on every get(). This Socket type is the input to the pinger and request handler
 * factories, and the manager's members injector sets it on the manager.
 */
package com.lanmenia.app.socket.dependency;

import com.lanmenia.app.socket.LegacySocketManager;
import com.lanmenia.app.socket.Socket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SocketManagerModule_ProvideSocketFactory implements Factory<Socket> {
  private final SocketManagerModule module;

  private final Provider<LegacySocketManager> legacySocketManagerProvider;

  public SocketManagerModule_ProvideSocketFactory(SocketManagerModule module, Provider<LegacySocketManager> legacySocketManagerProvider) {
    this.module = module;
    this.legacySocketManagerProvider = legacySocketManagerProvider;
  }

  @Override
  public Socket get() {
    return provideSocket(this.module, this.legacySocketManagerProvider.get());
  }

  public static SocketManagerModule_ProvideSocketFactory create(SocketManagerModule module,
      Provider<LegacySocketManager> legacySocketManagerProvider) {
    return new SocketManagerModule_ProvideSocketFactory(module, legacySocketManagerProvider);
  }

  public static Socket provideSocket(SocketManagerModule instance,
      LegacySocketManager legacySocketManager) {
    // If the module returns null, the call fails at once with a NullPointerException instead of
    // giving back a null Socket.
    return Preconditions.checkNotNullFromProvides(instance.provideSocket(legacySocketManager));
  }
}
