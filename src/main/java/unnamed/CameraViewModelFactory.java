/*
 * Supplies CameraViewModel instances for injection. Each get() pulls a fresh
 * GetLiveStreamUrlUseCase and StopLiveStreamUseCase from the two stored providers and passes them
 * to the constructor through newInstance. newInstance can also be called directly when both
 * dependencies are already at hand.
 */
package unnamed;

import com.lanmenia.app.ui.cameras.CameraViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CameraViewModelFactory implements Factory<CameraViewModel> {
  public final Provider<GetLiveStreamUrlUseCase> dataSourceProvider;

  public final Provider<StopLiveStreamUseCase> settingsProvider;

  public CameraViewModelFactory(Provider<GetLiveStreamUrlUseCase> dataSourceProvider,
      Provider<StopLiveStreamUseCase> settingsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CameraViewModel get() {
    // The providers are queried on every call, so whether instances are shared depends on how each
    // provider was bound.
    return newInstance(dataSourceProvider.get(), settingsProvider.get());
  }

  public static CameraViewModelFactory create(Provider<GetLiveStreamUrlUseCase> dataSourceProvider,
      Provider<StopLiveStreamUseCase> settingsProvider) {
    return new CameraViewModelFactory(dataSourceProvider, settingsProvider);
  }

  public static CameraViewModel newInstance(GetLiveStreamUrlUseCase dataSource, StopLiveStreamUseCase settings) {
    return new CameraViewModel(dataSource, settings);
  }
}
