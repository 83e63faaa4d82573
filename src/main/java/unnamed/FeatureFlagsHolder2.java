/*
 * Shared holder of FeatureFlags3: instance wraps a FeatureFlagsFactory in Suppliers.b once at
 * construction, and each static flag getter casts get's result to FeatureFlags3 and reads zza or
 * zzb.
 */
package unnamed;

import com.google.common.base.Suppliers;

public final class FeatureFlagsHolder2 implements mW0 {
    public static FeatureFlagsHolder2 instance = new FeatureFlagsHolder2();
    public final mW0 supplier;

    public FeatureFlagsHolder2() {
        this.supplier = Suppliers.b(new FeatureFlagsFactory());
    }

    public static boolean isFlagOne() {
        return ((FeatureFlags3)instance.get()).zza();
    }

    public static boolean isFlagTwo() {
        return ((FeatureFlags3) instance.get()).zzb();
    }

    @Override
    public final Object get() {
        return (FeatureFlags3) this.supplier.get();
    }
}
