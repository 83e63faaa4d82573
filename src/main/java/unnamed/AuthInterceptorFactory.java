/*
 * Dagger factory for the String that NetworkModule.getToken derives from the LoginManager.
 * getToken runs again on every get, and a null result throws NullPointerException instead of being
 * injected.
 */
package unnamed;

import com.lanmenia.app.app.LoginManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides String from NetworkModule.getToken.
 */
public final class AuthInterceptorFactory implements Factory<String> {
    private final NetworkModule module;

    private final Provider<LoginManager> loginManagerProvider;

    public AuthInterceptorFactory(NetworkModule module, Provider<LoginManager> loginManagerProvider) {
        this.module = module;
        this.loginManagerProvider = loginManagerProvider;
    }

    @Override
    public String get() {
        return Preconditions.checkNotNullFromProvides(module.getToken(loginManagerProvider.get()));
    }

    public static AuthInterceptorFactory create(NetworkModule module, Provider<LoginManager> loginManagerProvider) {
        return new AuthInterceptorFactory(module, loginManagerProvider);
    }
}
