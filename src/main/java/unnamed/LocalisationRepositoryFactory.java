/*
 * Provider that creates a LocalisationRepository on each get. It fetches the database and the
 * login manager from their providers and passes them to the module's
 * provideLocalisationRepository. The static helper makes the same call without needing a factory
 * instance.
 */
package unnamed;

import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.database.AppRoomDatabase;
import com.lanmenia.app.localisation.LocalisationRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalisationRepositoryFactory implements Provider {
    public final LocalisationModule module;
    public final Provider databaseProvider;
    public final Provider loginManagerProvider;

    public LocalisationRepositoryFactory(LocalisationModule module, Provider databaseProvider, Provider loginManagerProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
        this.loginManagerProvider = loginManagerProvider;
    }

    public static LocalisationRepositoryFactory create(LocalisationModule module, Provider databaseProvider, Provider loginManagerProvider) {
        return new LocalisationRepositoryFactory(module, databaseProvider, loginManagerProvider);
    }

    public static LocalisationRepository provideLocalisationRepository(LocalisationModule instance, AppRoomDatabase database, LoginManager loginManager) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // get never yields null.
        return (LocalisationRepository) Preconditions.checkNotNullFromProvides(instance.provideLocalisationRepository(database, loginManager));
    }

    @Override
    public LocalisationRepository get() {
        return provideLocalisationRepository(this.module, (AppRoomDatabase) this.databaseProvider.get(),
                (LoginManager) this.loginManagerProvider.get());
    }
}
