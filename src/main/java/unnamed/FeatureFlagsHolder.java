package unnamed;

import com.google.common.base.Suppliers;

public final class FeatureFlagsHolder implements ValueSupplier {


    /**
     * Public and non-final: the static helpers read whichever holder is assigned here at call
     * time.
     */
    public static FeatureFlagsHolder instance = new FeatureFlagsHolder();

    public static boolean isFeatureOne() {
        return ((FeatureFlags) instance.get()).isFeatureOneEnabled();
    }

    public static boolean isFeatureTwo() {
        return ((FeatureFlags) instance.get()).isFeatureTwoEnabled();
    }

    public final ValueSupplier supplier = Suppliers.b(new DefaultFeatureFlags());

    @Override
    public final Object get() {
        return (FeatureFlags) this.supplier.get();
    }

}
