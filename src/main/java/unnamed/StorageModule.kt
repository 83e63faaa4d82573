/*
 * Dagger module that provides five repositories, each built on its own new ApiBase. The methods
 * are unscoped, so every injection of one of these types gets a fresh repository backed by a fresh
 * ApiBase.
 */
package unnamed

import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.repository.language.LanguageRepositoryImpl
import com.lanmenia.backend_api.repository.routes.RoutesRepositoryImpl
import dagger.Module
import dagger.Provides

/**
 * The repositories over the RPC api (ApiBase) that the app's use cases read from.
 */
@Module
class StorageModule {
    @Provides
    fun provideBeaconApi(): BeaconDetailRepository = BleTagRepository(ApiBase())

    @Provides
    fun provideCarRepository(): CarRepository = CarRepositoryImpl(ApiBase())

    @Provides
    fun provideRouteApi(): RoutesRepository = RoutesRepositoryImpl(ApiBase())

    @Provides
    fun provideDestinationsApi(): ApiRepository = ApiRepositoryImpl(ApiBase())

    @Provides
    fun provideLanguageRepository(): LanguageRepository = LanguageRepositoryImpl(ApiBase())
}
