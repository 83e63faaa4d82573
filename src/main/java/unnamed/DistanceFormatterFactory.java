/*
 * Supplies DistanceFormatter to the graph. Each get() takes a LoginManager from its provider,
 * hands it to AppModule.provideLoginSession and returns the result. A null result throws at once
 * instead of being injected, and nothing is kept between calls.
 */
package unnamed;

import com.lanmenia.app.app.LoginManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides DistanceFormatter from AppModule.provideLoginSession.
 */
public final class DistanceFormatterFactory implements Factory<DistanceFormatter> {
    private final AppModule module;

    private final Provider<LoginManager> loginManagerProvider;

    public DistanceFormatterFactory(AppModule module, Provider<LoginManager> loginManagerProvider) {
        this.module = module;
        this.loginManagerProvider = loginManagerProvider;
    }

    @Override
    public DistanceFormatter get() {
        return Preconditions.checkNotNullFromProvides(module.provideLoginSession(loginManagerProvider.get()));
    }

    public static DistanceFormatterFactory create(AppModule module, Provider<LoginManager> loginManagerProvider) {
        return new DistanceFormatterFactory(module, loginManagerProvider);
    }
}
