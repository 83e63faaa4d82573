/*
 * Supplies AppRoomDatabase by taking the App from its provider and passing it to
 * DatabaseModule.provideDatabase, which calls AppRoomDatabase.getDatabase. A null result throws at
 * once rather than being injected.
 */
package unnamed;

import com.lanmenia.app.app.App;
import com.lanmenia.app.database.AppRoomDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides AppRoomDatabase from DatabaseModule.provideDatabase.
 */
public final class DatabaseFactory implements Factory<AppRoomDatabase> {
    private final DatabaseModule module;

    private final Provider<App> appProvider;

    public DatabaseFactory(DatabaseModule module, Provider<App> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public AppRoomDatabase get() {
        // Nothing is held between calls, so each get() goes back to the module.
        return Preconditions.checkNotNullFromProvides(module.provideDatabase(appProvider.get()));
    }

    public static DatabaseFactory create(DatabaseModule module, Provider<App> appProvider) {
        return new DatabaseFactory(module, appProvider);
    }
}
