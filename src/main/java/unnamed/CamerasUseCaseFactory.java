/*
 * Dagger factory: every get builds a new GetLiveStreamUrlUseCase around the CarRepository its
 * provider returns.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides a new GetLiveStreamUrlUseCase on each get.
 */
public final class CamerasUseCaseFactory implements Factory<GetLiveStreamUrlUseCase> {
    private final Provider<CarRepository> repositoryProvider;

    public CamerasUseCaseFactory(Provider<CarRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetLiveStreamUrlUseCase get() {
        return new GetLiveStreamUrlUseCase(repositoryProvider.get());
    }

    public static CamerasUseCaseFactory create(Provider<CarRepository> repositoryProvider) {
        return new CamerasUseCaseFactory(repositoryProvider);
    }
}
