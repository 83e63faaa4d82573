/*
 * Builds DataFlow instances from five providers. Each get call takes the current values of the
 * first four providers, casts them to the types DataFlow's constructor expects, and passes the
 * fifth provider itself rather than its value. A new DataFlow is created on every call.
 */
package unnamed;

public final class DataFlowFactory implements ProviderFactoryBase {
    public final ProviderOf firstProvider;
    public final ProviderOf secondProvider;
    public final ProviderOf thirdProvider;
    public final ProviderOf fourthProvider;
    public final ProviderOf fifthProvider;

    public DataFlowFactory(ProviderOf firstProvider,ProviderOf secondProvider,ProviderOf thirdProvider,ProviderOf fourthProvider,ProviderOf fifthProvider){
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }


    public static DataFlowFactory create(ProviderOf firstProvider, ProviderOf secondProvider,ProviderOf thirdProvider,
                                         ProviderOf fourthProvider, ProviderOf fifthProvider){

        return new DataFlowFactory(firstProvider,secondProvider,thirdProvider,fourthProvider,fifthProvider);
    }

    public static DataFlow newInstance(final ProviderSource provider, final ProviderSource providerSource, final Object third,
                                  final Object fourth, final ProviderOf fifthProvider) {
        // The casts throw ClassCastException if the third or fourth value has another type.
        return new DataFlow(provider, providerSource, (ProviderEntry) third, (ProviderHolder) fourth, fifthProvider);
    }


    @Override
    public DataFlow get() {
        return newInstance((ProviderSource) firstProvider.get(), (ProviderSource) secondProvider.get(),
                thirdProvider.get(), fourthProvider.get(), fifthProvider
        );
    }
}
