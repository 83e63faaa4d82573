/*
 * Binds the app's Room database into the graph, built from the application instance.
 */
package unnamed

import com.lanmenia.app.app.App
import com.lanmenia.app.database.AppRoomDatabase
import dagger.Module
import dagger.Provides

@Module
class DatabaseModule {
    @Provides
    fun provideDatabase(app: App): AppRoomDatabase = AppRoomDatabase.getDatabase(app)
}
