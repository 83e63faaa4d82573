/*
 * Dagger module that supplies the application Context and a Places client built from it.
 */
package unnamed

import android.content.Context
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.lanmenia.app.app.App
import dagger.Module
import dagger.Provides

@Module
class ServiceModule {
    @Provides
    fun provideContext(app: App): Context = app.applicationContext

    /**
     * This provider is unscoped, so each injection creates a new client. Places must be
     * initialized before createClient is called.
     */
    @Provides
    fun providePlacesClient(context: Context): PlacesClient = Places.createClient(context)
}
