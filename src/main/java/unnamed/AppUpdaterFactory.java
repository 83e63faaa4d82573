/*
 * Dagger factory that asks UtilsModule for an AppUpdater on each get and throws
 * NullPointerException if the module returns null. Whether callers share one instance depends on
 * what provideAppUpdater returns.
 */
package unnamed;

import com.lanmenia.app.utils.AppUpdater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides AppUpdater from UtilsModule.provideAppUpdater.
 */
public final class AppUpdaterFactory implements Factory<AppUpdater> {
    private final UtilsModule module;

    public AppUpdaterFactory(UtilsModule module) {
        this.module = module;
    }

    @Override
    public AppUpdater get() {
        return Preconditions.checkNotNullFromProvides(module.provideAppUpdater());
    }

    public static AppUpdaterFactory create(UtilsModule module) {
        return new AppUpdaterFactory(module);
    }
}
