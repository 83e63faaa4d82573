/*
 * Dagger factory for GetBeaconsUseCase, which draws the use case's repository from the provider.
 */
package unnamed;

import com.lanmenia.app.ui.beacons_search.GetBeaconsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides a new GetBeaconsUseCase on each get.
 */
public final class SearchBeaconsUseCaseFactory implements Factory<GetBeaconsUseCase> {
    private final Provider<BeaconDetailRepository> repositoryProvider;

    public SearchBeaconsUseCaseFactory(Provider<BeaconDetailRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetBeaconsUseCase get() {
        // The repository is fetched on every call, so whether use cases share one repository
        // depends on how the provider is scoped.
        return new GetBeaconsUseCase(repositoryProvider.get());
    }

    public static SearchBeaconsUseCaseFactory create(Provider<BeaconDetailRepository> repositoryProvider) {
        return new SearchBeaconsUseCaseFactory(repositoryProvider);
    }
}
