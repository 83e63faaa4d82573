/*
 * Dagger factory for GetBeaconDetailUseCase. Each get takes a BeaconDetailRepository from the
 * provider and wraps it in a new use case, so use cases are never shared. The repository instance
 * is whatever the provider returns.
 */
package unnamed;

import com.lanmenia.app.ui.map_beacon.GetBeaconDetailUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides a new GetBeaconDetailUseCase on each get.
 */
public final class BeaconDetailsUseCaseFactory implements Factory<GetBeaconDetailUseCase> {
    private final Provider<BeaconDetailRepository> repositoryProvider;

    public BeaconDetailsUseCaseFactory(Provider<BeaconDetailRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetBeaconDetailUseCase get() {
        return new GetBeaconDetailUseCase(repositoryProvider.get());
    }

    public static BeaconDetailsUseCaseFactory create(Provider<BeaconDetailRepository> repositoryProvider) {
        return new BeaconDetailsUseCaseFactory(repositoryProvider);
    }
}
