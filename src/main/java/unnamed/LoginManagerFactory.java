/*
 * Lets Dagger build a LoginManager by calling the module's provider method with the application
 * and Room database taken from their providers.
 */
package unnamed;

import com.lanmenia.app.app.App;
import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.database.AppRoomDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides LoginManager from AppModule.provideLoginManager.
 */
public final class LoginManagerFactory implements Factory<LoginManager> {
    private final AppModule module;

    private final Provider<App> applicationProvider;

    private final Provider<AppRoomDatabase> roomDatabaseProvider;

    public LoginManagerFactory(AppModule module, Provider<App> applicationProvider, Provider<AppRoomDatabase> roomDatabaseProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.roomDatabaseProvider = roomDatabaseProvider;
    }

    @Override
    public LoginManager get() {
        // Each get calls the module again, so any caching is up to the component;
        // checkNotNullFromProvides throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideLoginManager(applicationProvider.get(), roomDatabaseProvider.get()));
    }

    /**
     * Static entry that only wraps the constructor.
     */
    public static LoginManagerFactory create(AppModule module, Provider<App> applicationProvider, Provider<AppRoomDatabase> roomDatabaseProvider) {
        return new LoginManagerFactory(module, applicationProvider, roomDatabaseProvider);
    }
}
