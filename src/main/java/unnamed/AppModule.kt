/*
 * Dagger module that builds a LoginManager from the App's application context and Room database,
 * then wraps that LoginManager in a DistanceFormatter.
 */
package unnamed

import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.database.AppRoomDatabase

import dagger.Module
import dagger.Provides

@Module
class AppModule {
    @Provides
    fun provideLoginManager(application: App, roomDatabase: AppRoomDatabase): LoginManager {
        return LoginManager(application.applicationContext, roomDatabase)
    }

    @Provides
    fun provideLoginSession(loginManager: LoginManager): DistanceFormatter {
        return DistanceFormatter(loginManager)
    }
}
