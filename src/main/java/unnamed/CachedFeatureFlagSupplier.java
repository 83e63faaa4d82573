/*
 * Offers two static flag checks that read a FeatureFlags2 value from a shared instance, whose
 * get() delegates to a supplier Suppliers.b builds around a FeatureFlagsFactory.
 */
package unnamed;

import com.google.common.base.Suppliers;

public final class CachedFeatureFlagSupplier implements ValueSupplier {
  public final ValueSupplier supplier;
  
  public static CachedFeatureFlagSupplier instance = new CachedFeatureFlagSupplier();
  
  public static boolean isFirstFlagEnabled() {
    return ((FeatureFlags2)instance.get()).isFirstEnabled();
  }
  
  public static boolean isSecondFlagEnabled() {
    return ((FeatureFlags2)instance.get()).isSecondEnabled();
  }
  
  public CachedFeatureFlagSupplier() {
    this.supplier = Suppliers.b(new FeatureFlagsFactory());
  }
  
  @Override
  public final Object get() {
    // The cast throws ClassCastException if the supplier yields anything other than a
    // FeatureFlags2.
    return (FeatureFlags2)this.supplier.get();
  }
}
