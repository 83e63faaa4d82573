/*
 * Process-wide supplier of FeatureFlagValues built around a FeatureFlagValuesImpl. get casts the
 * supplied object, and the static isEnabled reads the flag through the shared instance.
 */
package unnamed;

import com.google.common.base.Suppliers;

public final class FeatureFlags implements Supplier {

    public static FeatureFlags instance = new FeatureFlags();
    public final Supplier supplier;

    public FeatureFlags() {
        this.supplier = Suppliers.b(new FeatureFlagValuesImpl());
    }

    @Override
    public final Object get() {
        return (FeatureFlagValues) this.supplier.get();
    }

    public static boolean isEnabled() {
        return ((FeatureFlagValues) instance.get()).isEnabled();
    }
}
