package unnamed;

import android.content.Context;

import com.lanmenia.app.localisation.LocalisationManager;
import com.lanmenia.app.localisation.LocalisationRepository;

/**
 * Looks up context and repository at every get(), so each call may build a new manager.
 */
public final class LocalisationManagerProvider implements ProvidesFactory {
  public final LocalisationModule module;
  public final ProviderOf contextProvider;

  public final ProviderOf repositoryProvider;

  public LocalisationManagerProvider(
      LocalisationModule module,
      ProviderOf contextProvider,
      ProviderOf repositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LocalisationManager get() {
    return provideLocalisationManager(
        module, (Context) contextProvider.get(), (LocalisationRepository) repositoryProvider.get());
  }

  public static LocalisationManagerProvider create(
      LocalisationModule module,
      ProviderOf contextProvider,
      ProviderOf repositoryProvider) {
    return new LocalisationManagerProvider(module, contextProvider, repositoryProvider);
  }

  public static LocalisationManager provideLocalisationManager(
      LocalisationModule instance,
      Context context,
      LocalisationRepository repository) {
    // Throws when createManager returns null rather than handing null to callers.
    return (LocalisationManager) ProvisionChecks.checkNotNull(
        instance.createManager(context, repository));
  }
}
