/*
 * Dagger factory: each get takes a CarRepository from the provider and wraps it in a new
 * StopLiveStreamUseCase.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides a new StopLiveStreamUseCase on each get.
 */
public final class CameraStreamUseCaseFactory implements Factory<StopLiveStreamUseCase> {
    private final Provider<CarRepository> repositoryProvider;

    public CameraStreamUseCaseFactory(Provider<CarRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public StopLiveStreamUseCase get() {
        return new StopLiveStreamUseCase(repositoryProvider.get());
    }

    public static CameraStreamUseCaseFactory create(Provider<CarRepository> repositoryProvider) {
        return new CameraStreamUseCaseFactory(repositoryProvider);
    }
}
