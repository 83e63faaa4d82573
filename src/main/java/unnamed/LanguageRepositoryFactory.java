/*
 * Supplies the LanguageRepository for dependency injection by delegating to StorageModule.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides LanguageRepository from StorageModule.provideLanguageRepository.
 */
public final class LanguageRepositoryFactory implements Factory<LanguageRepository> {
    private final StorageModule module;

    public LanguageRepositoryFactory(StorageModule module) {
        this.module = module;
    }

    @Override
    public LanguageRepository get() {
        // Each call asks the module again, and a null result throws NullPointerException instead
        // of being injected.
        return Preconditions.checkNotNullFromProvides(module.provideLanguageRepository());
    }

    public static LanguageRepositoryFactory create(StorageModule module) {
        return new LanguageRepositoryFactory(module);
    }
}
