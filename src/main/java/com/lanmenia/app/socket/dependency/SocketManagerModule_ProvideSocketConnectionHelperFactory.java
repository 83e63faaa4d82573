/*
 * Factory for the SocketConnectionHelper. get() gathers a LoginManager, the App and a
 * LegacySocketManager from three providers, in that order, and passes them to
 * SocketManagerModule.provideSocketConnectionHelper. LegacySocketManager_MembersInjector sets a
 * SocketConnectionHelper on the manager, while this factory needs a manager to build that helper.
 * The two types therefore depend on each other within the graph.
 */
package com.lanmenia.app.socket.dependency;

import com.lanmenia.app.app.App;
import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.socket.LegacySocketManager;
import com.lanmenia.app.socket.SocketConnectionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SocketManagerModule_ProvideSocketConnectionHelperFactory implements Factory<SocketConnectionHelper> {
  private final SocketManagerModule module;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<App> appProvider;

  /**
   * Held as a provider, so no manager is requested until get() runs, and constructing the factory
   * never touches it.
   */
  private final Provider<LegacySocketManager> legacySocketManagerProvider;

  public SocketManagerModule_ProvideSocketConnectionHelperFactory(SocketManagerModule module,
      Provider<LoginManager> loginManagerProvider, Provider<App> appProvider,
      Provider<LegacySocketManager> legacySocketManagerProvider) {
    this.module = module;
    this.loginManagerProvider = loginManagerProvider;
    this.appProvider = appProvider;
    this.legacySocketManagerProvider = legacySocketManagerProvider;
  }

  @Override
  public SocketConnectionHelper get() {
    return provideSocketConnectionHelper(this.module, this.loginManagerProvider.get(), this.appProvider.get(), this.legacySocketManagerProvider.get());
  }

  public static SocketManagerModule_ProvideSocketConnectionHelperFactory create(SocketManagerModule module,
      Provider<LoginManager> loginManagerProvider, Provider<App> appProvider,
      Provider<LegacySocketManager> legacySocketManagerProvider) {
    return new SocketManagerModule_ProvideSocketConnectionHelperFactory(module, loginManagerProvider, appProvider, legacySocketManagerProvider);
  }

  public static SocketConnectionHelper provideSocketConnectionHelper(SocketManagerModule instance,
      LoginManager loginManager, App app, LegacySocketManager legacySocketManager) {
    // The three arguments are passed on unchecked, and only the module's result is null-checked,
    // with null becoming a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSocketConnectionHelper(loginManager, app, legacySocketManager));
  }
}
