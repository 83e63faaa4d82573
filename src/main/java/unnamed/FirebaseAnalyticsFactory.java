/*
 * Builds FirebaseAnalytics on every get by taking a Context from its provider and calling the
 * module; the factory caches nothing itself.
 */
package unnamed;

import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides FirebaseAnalytics from AnalyticsModule.provideFirebaseAnalytics.
 */
public final class FirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
    private final AnalyticsModule module;

    private final Provider<Context> contextProvider;

    public FirebaseAnalyticsFactory(AnalyticsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public FirebaseAnalytics get() {
        // checkNotNullFromProvides throws when the module returns null instead of passing null on.
        return Preconditions.checkNotNullFromProvides(module.provideFirebaseAnalytics(contextProvider.get()));
    }

    public static FirebaseAnalyticsFactory create(AnalyticsModule module, Provider<Context> contextProvider) {
        return new FirebaseAnalyticsFactory(module, contextProvider);
    }
}
