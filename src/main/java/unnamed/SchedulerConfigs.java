/*
 * Provides one static factory that passes a ProviderSource to a SchedulerConfig library call and
 * returns the resulting config.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

public abstract class SchedulerConfigs {
  public static SchedulerConfig createConfig(ProviderSource providerSource) {
    return SchedulerConfig.f(providerSource);
  }
}
