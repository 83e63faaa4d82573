package unnamed;

/**
 * Provider that asks RepositoryModule for a CarRepository on every get().
 */
public final class ProviderFactory implements Provider {
    public final RepositoryModule provider;

    public ProviderFactory(RepositoryModule provider) {
        this.provider = provider;
    }

    public static ProviderFactory create(RepositoryModule provider) {
        return new ProviderFactory(provider);
    }

    public static CarRepository provideInstance(RepositoryModule provider) {
        // Nothing is cached, and a null from the module is rejected rather than returned.
        return Preconditions.checkNotNullFromProvides(provider.provideCarRepository());
    }

    @Override
    public CarRepository get() {
        return provideInstance(provider);
    }
}
