package unnamed;

/**
 * Provider building a new use case from the module on every get().
 */
public final class ServiceFactory implements Provider {
  public final ChannelSearchModule provider;

  public ServiceFactory(ChannelSearchModule provider) {
    this.provider = provider;
  }

  @Override
  public ChannelSearchUseCase get() {
    return provideService(provider);
  }

  public static ServiceFactory create(ChannelSearchModule provider) {
    return new ServiceFactory(provider);
  }

  /**
   * Fails if the module returns null.
   */
  public static ChannelSearchUseCase provideService(ChannelSearchModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideChannelSearchUseCase());
  }
}
