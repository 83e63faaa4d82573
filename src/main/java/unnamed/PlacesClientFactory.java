/*
 * A Dagger factory: every get takes a fresh Context from contextProvider and passes it to the
 * module's providePlacesClient. Whether the same client comes back each time is therefore up to
 * the module or to how the component scopes this factory.
 */
package unnamed;

import android.content.Context;
import com.google.android.libraries.places.api.net.PlacesClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides PlacesClient from ServiceModule.providePlacesClient.
 */
public final class PlacesClientFactory implements Factory<PlacesClient> {
    private final ServiceModule module;

    private final Provider<Context> contextProvider;

    public PlacesClientFactory(ServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public PlacesClient get() {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.providePlacesClient(contextProvider.get()));
    }

    public static PlacesClientFactory create(ServiceModule module, Provider<Context> contextProvider) {
        return new PlacesClientFactory(module, contextProvider);
    }
}
