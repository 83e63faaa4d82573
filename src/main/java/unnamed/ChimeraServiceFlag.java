/*
 * Exposes the measurement boolean flag measurement.chimera.parameter.service, default false, and
 * isEnabled unboxes its current value on each call.
 */
package unnamed;

public final class ChimeraServiceFlag implements ServiceFlagSource {
    public static final FlagValue serviceFlag = new FlagBuilder(FlagNamespace.create("com.google.android.gms.measurement")).withDefaults().withoutCache().booleanFlag("measurement.chimera.parameter.service", false);

    @Override
    public final boolean isEnabled() {
        return ((Boolean) serviceFlag.get()).booleanValue();
    }
}
