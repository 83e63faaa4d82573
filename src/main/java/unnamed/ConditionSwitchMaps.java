/*
 * Lookup tables that turn the ordinals of two measurement-library enums into small dense case
 * numbers, so switch statements can branch on those enums by index. Each table is sized to its
 * enum's value count and filled once during class initialisation; constants not listed keep slot
 * 0.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzfo$zzd;
import com.google.android.gms.internal.measurement.zzfo$zzf;

public abstract class ConditionSwitchMaps {
    /**
     * Indexed by ordinal: the slot at LESS_THAN's ordinal holds 1, GREATER_THAN's holds 2, EQUAL's
     * holds 3 and BETWEEN's holds 4.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzfo$zzd$zzb = new int[zzfo$zzd.zzb.values().length];
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzfo$zzf$zzb;

    static {
        try {
            // Each store sits in its own try, so a constant absent from the enum at runtime throws
            // NoSuchFieldError. That leaves its slot 0 and lets the remaining entries still be
            // filled instead of failing class loading.
            $SwitchMap$com$google$android$gms$internal$measurement$zzfo$zzd$zzb[zzfo$zzd.zzb.LESS_THAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfo$zzd$zzb[zzfo$zzd.zzb.GREATER_THAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfo$zzd$zzb[zzfo$zzd.zzb.EQUAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfo$zzd$zzb[zzfo$zzd.zzb.BETWEEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // This table is assigned only after the first table's entries; its six cases run from 1 to
        // 6.
        $SwitchMap$com$google$android$gms$internal$measurement$zzfo$zzf$zzb = new int[zzfo$zzf.zzb.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfo$zzf$zzb[zzfo$zzf.zzb.REGEXP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfo$zzf$zzb[zzfo$zzf.zzb.BEGINS_WITH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfo$zzf$zzb[zzfo$zzf.zzb.ENDS_WITH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfo$zzf$zzb[zzfo$zzf.zzb.PARTIAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfo$zzf$zzb[zzfo$zzf.zzb.EXACT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfo$zzf$zzb[zzfo$zzf.zzb.IN_LIST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
