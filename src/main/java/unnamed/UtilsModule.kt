/*
 * Dagger module that hands out a new AppUpdater on each request, with no scope.
 */
package unnamed

import com.lanmenia.app.utils.AppUpdater
import dagger.Module
import dagger.Provides

@Module
class UtilsModule {
    @Provides
    fun provideAppUpdater(): AppUpdater = AppUpdater()
}
