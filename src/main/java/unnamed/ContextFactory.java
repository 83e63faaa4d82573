/*
 * Exposes a Context binding by asking ServiceModule to derive it from the App instance on each
 * get.
 */
package unnamed;

import android.content.Context;
import com.lanmenia.app.app.App;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides Context from ServiceModule.provideContext.
 */
public final class ContextFactory implements Factory<Context> {
    private final ServiceModule module;

    private final Provider<App> appProvider;

    public ContextFactory(ServiceModule module, Provider<App> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public Context get() {
        // The App is requested from its provider only when a Context is needed, and a null result
        // throws.
        return Preconditions.checkNotNullFromProvides(module.provideContext(appProvider.get()));
    }

    public static ContextFactory create(ServiceModule module, Provider<App> appProvider) {
        return new ContextFactory(module, appProvider);
    }
}
