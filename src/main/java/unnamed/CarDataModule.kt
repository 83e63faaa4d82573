/*
 * Dagger module that builds a new CarDataUpdaterLiveData from the App on each request.
 */
package unnamed

import com.lanmenia.app.app.App
import com.lanmenia.app.app.CarDataUpdaterLiveData
import dagger.Module
import dagger.Provides

@Module
class CarDataModule {
    @Provides
    fun provideCarDataUpdaterLiveData(app: App): CarDataUpdaterLiveData = CarDataUpdaterLiveData(app)
}
