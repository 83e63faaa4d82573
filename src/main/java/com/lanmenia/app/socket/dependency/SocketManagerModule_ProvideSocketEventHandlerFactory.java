/*
 * Factory for the SocketEventHandler, which SocketManagerModule builds from the Room database, the
 * LoginManager and a LegacySocketManager. Each get() requests all three from their providers in
 * that order before the module runs, so if any provider throws, no handler is created.
 * LegacySocketManager_MembersInjector assigns a handler of this type to the manager's
 * socketEventHandler field.
 */
package com.lanmenia.app.socket.dependency;

import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.database.AppRoomDatabase;
import com.lanmenia.app.socket.LegacySocketManager;
import com.lanmenia.app.socket.SocketEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SocketManagerModule_ProvideSocketEventHandlerFactory implements Factory<SocketEventHandler> {
  private final SocketManagerModule module;

  /**
   * The database comes through a provider, so it is fetched only when a handler is actually built.
   */
  private final Provider<AppRoomDatabase> databaseProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<LegacySocketManager> legacySocketManagerProvider;

  public SocketManagerModule_ProvideSocketEventHandlerFactory(SocketManagerModule module,
      Provider<AppRoomDatabase> databaseProvider, Provider<LoginManager> loginManagerProvider,
      Provider<LegacySocketManager> legacySocketManagerProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.legacySocketManagerProvider = legacySocketManagerProvider;
  }

  @Override
  public SocketEventHandler get() {
    return provideSocketEventHandler(this.module, this.databaseProvider.get(), this.loginManagerProvider.get(), this.legacySocketManagerProvider.get());
  }

  public static SocketManagerModule_ProvideSocketEventHandlerFactory create(SocketManagerModule module,
      Provider<AppRoomDatabase> databaseProvider, Provider<LoginManager> loginManagerProvider,
      Provider<LegacySocketManager> legacySocketManagerProvider) {
    return new SocketManagerModule_ProvideSocketEventHandlerFactory(module, databaseProvider, loginManagerProvider, legacySocketManagerProvider);
  }

  public static SocketEventHandler provideSocketEventHandler(SocketManagerModule instance,
      AppRoomDatabase database, LoginManager loginManager, LegacySocketManager legacySocketManager) {
    // Builds a handler from values the caller already has. A null result from the module is
    // rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSocketEventHandler(database, loginManager, legacySocketManager));
  }
}
