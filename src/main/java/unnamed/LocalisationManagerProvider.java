/*
 * Dagger factory that builds a LocalisationManager by taking a Context and a
 * LocalisationRepository from its two providers and passing them to
 * LocalisationModule.createManager. create wraps the constructor, and get delegates to the static
 * provideLocalisationManager.
 */
package unnamed;

import android.content.Context;

import com.lanmenia.app.localisation.LocalisationManager;
import com.lanmenia.app.localisation.LocalisationRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalisationManagerProvider implements Factory<LocalisationManager> {
  public final LocalisationModule module;
  public final Provider contextProvider;

  public final Provider repositoryProvider;

  public LocalisationManagerProvider(
      LocalisationModule module,
      Provider contextProvider,
      Provider repositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LocalisationManager get() {
    // Each get call asks both providers again and runs createManager again. The untyped provider
    // results are cast, so a provider of the wrong type throws ClassCastException.
    return provideLocalisationManager(
        module, (Context) contextProvider.get(), (LocalisationRepository) repositoryProvider.get());
  }

  public static LocalisationManagerProvider create(
      LocalisationModule module,
      Provider contextProvider,
      Provider repositoryProvider) {
    return new LocalisationManagerProvider(module, contextProvider, repositoryProvider);
  }

  public static LocalisationManager provideLocalisationManager(
      LocalisationModule instance,
      Context context,
      LocalisationRepository repository) {
    // A null from createManager makes checkNotNullFromProvides throw instead of returning null.
    return Preconditions.checkNotNullFromProvides(
        instance.createManager(context, repository));
  }
}
