/*
 * Dagger factory for AnalyticsLogger. It holds a provider instead of a FirebaseAnalytics, so the
 * instance is fetched only when get is called. It keeps no cached logger, so each get builds a new
 * one.
 */
package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides a new AnalyticsLogger on each get.
 */
public final class AnalyticsLoggerFactory implements Factory<AnalyticsLogger> {
    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    public AnalyticsLoggerFactory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    }

    @Override
    public AnalyticsLogger get() {
        return new AnalyticsLogger(firebaseAnalyticsProvider.get());
    }

    public static AnalyticsLoggerFactory create(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
        return new AnalyticsLoggerFactory(firebaseAnalyticsProvider);
    }
}
