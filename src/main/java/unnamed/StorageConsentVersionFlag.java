/*
 * Registers four measurement flags on one builder when the class loads, three booleans defaulting
 * to true and one long defaulting to 203600, and reads back only the long through getValue.
 */
package unnamed;

public final class StorageConsentVersionFlag implements LongFlag {

    public static final FlagValue storageConsentFlag;

    static {
        FlagBuilder builder = new FlagBuilder(FlagNamespace.of("com.google.android.gms.measurement"))
                .withDefaults()
                .withoutOverrides();
        builder.createBooleanFlag("measurement.client.consent_state_v1", true);
        builder.createBooleanFlag("measurement.client.3p_consent_state_v1", true);
        builder.createBooleanFlag("measurement.service.consent_state_v1_W36", true);
        // Only the storage consent version flag is kept as a field.
        storageConsentFlag = builder.createLongFlag("measurement.service.storage_consent_support_version", 203600L);
    }

    @Override
    public final long getValue() {
        // Unboxing throws NullPointerException if the flag yields null.
        return ((Long)storageConsentFlag.get()).longValue();
    }
}
