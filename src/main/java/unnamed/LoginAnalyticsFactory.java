/*
 * Holds a provider of the analytics logger and asks it for a logger each time get builds a
 * LoginAnalytics; nothing is cached here.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides a new LoginAnalytics on each get.
 */
public final class LoginAnalyticsFactory implements Factory<LoginAnalytics> {
    private final Provider<AnalyticsLogger> analyticsLoggerProvider;

    public LoginAnalyticsFactory(Provider<AnalyticsLogger> analyticsLoggerProvider) {
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    @Override
    public LoginAnalytics get() {
        // Whether loggers are shared between instances depends on the provider passed in.
        return new LoginAnalytics(analyticsLoggerProvider.get());
    }

    /**
     * Static entry that only wraps the constructor.
     */
    public static LoginAnalyticsFactory create(Provider<AnalyticsLogger> analyticsLoggerProvider) {
        return new LoginAnalyticsFactory(analyticsLoggerProvider);
    }
}
