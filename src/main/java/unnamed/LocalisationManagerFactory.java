package unnamed;

import android.content.Context;
import com.lanmenia.app.localisation.LocalisationManager;
import com.lanmenia.app.localisation.LocalisationRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides LocalisationManager from LocalisationModule.provideLocalisationManager.
 */
public final class LocalisationManagerFactory implements Factory<LocalisationManager> {
    private final LocalisationModule module;

    private final Provider<Context> contextProvider;

    private final Provider<LocalisationRepository> repositoryProvider;

    public LocalisationManagerFactory(LocalisationModule module, Provider<Context> contextProvider, Provider<LocalisationRepository> repositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public LocalisationManager get() {
        return Preconditions.checkNotNullFromProvides(module.provideLocalisationManager(contextProvider.get(), repositoryProvider.get()));
    }

    public static LocalisationManagerFactory create(LocalisationModule module, Provider<Context> contextProvider, Provider<LocalisationRepository> repositoryProvider) {
        return new LocalisationManagerFactory(module, contextProvider, repositoryProvider);
    }
}
