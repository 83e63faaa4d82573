/*
 * Reports the measurement.gmscore_network_migration flag: isEnabled is fixed at true, while
 * isAvailable reads the boolean flag, which defaults to false.
 */
package unnamed;

public final class NetworkMigrationFlags implements BooleanFlagsSource {
    public static final FlagValue networkMigrationFlag;

    static {
        FlagBuilder builder = new FlagBuilder(FlagNamespace.create("com.google.android.gms.measurement")).withDefaults().withoutCache();
        networkMigrationFlag = builder.booleanFlag("measurement.gmscore_network_migration", false);
        builder.longFlag("measurement.id.gmscore_network_migration", 0L);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean isAvailable() {
        return ((Boolean) networkMigrationFlag.get()).booleanValue();
    }
}
