/*
 * Tells Dagger how to make the translation repository, from the Room database and the login
 * manager, and the manager, from a context and that repository.
 */
package unnamed

import android.content.Context
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.database.AppRoomDatabase
import com.lanmenia.app.localisation.LocalisationManager
import com.lanmenia.app.localisation.LocalisationRepository
import dagger.Module
import dagger.Provides

@Module
class LocalisationModule {
    /**
     * Neither method is scoped, so unless the component caches them each injection gets a new
     * instance.
     */
    @Provides
    fun provideLocalisationRepository(database: AppRoomDatabase, loginManager: LoginManager): LocalisationRepository =
        LocalisationRepository(database, loginManager)

    @Provides
    fun createManager(context: Context, repository: LocalisationRepository): LocalisationManager =
        LocalisationManager(context, repository)
}
