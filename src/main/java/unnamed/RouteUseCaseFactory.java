/*
 * Dagger factory that wraps whatever the repository provider returns in a new GetDirectionUseCase.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides a new GetDirectionUseCase on each get.
 */
public final class RouteUseCaseFactory implements Factory<GetDirectionUseCase> {
    private final Provider<RoutesRepository> repositoryProvider;

    public RouteUseCaseFactory(Provider<RoutesRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetDirectionUseCase get() {
        // The provider is asked again on each get, so nothing is cached here.
        return new GetDirectionUseCase(repositoryProvider.get());
    }

    public static RouteUseCaseFactory create(Provider<RoutesRepository> repositoryProvider) {
        return new RouteUseCaseFactory(repositoryProvider);
    }
}
