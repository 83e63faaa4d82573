package unnamed;

import com.lanmenia.app.ui.cameras.CameraViewModel;

/**
 * Provider that builds a new view model on each get call from the two supplied providers.
 */
public final class CameraViewModelFactory implements Provider {
  public final ProviderOf dataSourceProvider;

  public final ProviderOf settingsProvider;

  public CameraViewModelFactory(ProviderOf dataSourceProvider,
      ProviderOf settingsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CameraViewModel get() {
    // Each call pulls fresh dependencies and returns a new instance; nothing is cached.
    return newInstance((CameraDataSource) dataSourceProvider.get(), (CameraSettings) settingsProvider.get());
  }

  public static CameraViewModelFactory create(ProviderOf dataSourceProvider,
      ProviderOf settingsProvider) {
    return new CameraViewModelFactory(dataSourceProvider, settingsProvider);
  }

  public static CameraViewModel newInstance(CameraDataSource dataSource, CameraSettings settings) {
    return new CameraViewModel(dataSource, settings);
  }
}
