/*
 * Dagger factory that builds a ViewModelFactory from the map of view-model providers keyed by
 * class; each get() returns a new ViewModelFactory.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;

/**
 * Provides the ViewModelFactory over the component's map of view model providers.
 */
public final class ViewModelFactoryCreator implements Factory<ViewModelFactory> {
    private final Provider<Map<Class<?>, Provider<ViewModel>>> creatorsProvider;

    public ViewModelFactoryCreator(Provider<Map<Class<?>, Provider<ViewModel>>> creatorsProvider) {
        this.creatorsProvider = creatorsProvider;
    }

    @Override
    public ViewModelFactory get() {
        // The map is fetched on every get(), so the new ViewModelFactory holds whatever map the
        // provider returns at that moment.
        return new ViewModelFactory(creatorsProvider.get());
    }

    /**
     * Static entry point the component uses; it is the same as calling the constructor.
     */
    public static ViewModelFactoryCreator create(Provider<Map<Class<?>, Provider<ViewModel>>> creatorsProvider) {
        return new ViewModelFactoryCreator(creatorsProvider);
    }
}
