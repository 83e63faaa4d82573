/*
 * Upgrades a Realm schema step by step: each block handles one stored version, applies its changes
 * and bumps oldVersion, so the following blocks run as well. A database at any version from 0 to
 * 10 therefore reaches the final layout in one call. Most steps add Boolean or String fields to
 * the User class; step 5 creates a SearchedAddress class and step 10 adds a count to CarGroup. A
 * null realm makes the call do nothing.
 */
package unnamed;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public final class UserRealmMigrationStep implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmObjectSchema carGroupSchema;
        RealmObjectSchema withField;
        if (realm != null) {
            RealmSchema schema = realm.getSchema();
            // Example: oldVersion 3 skips this block and the next two, then runs blocks 3 through
            // 10 in order, adding accessBehaviorAnalysis first and carCount last.
            if (oldVersion == 0) {
                RealmObjectSchema userSchema = schema.get("User");
                // The chain adds nine boolean access fields in turn; if the User class is missing
                // or any addField returns null, the remaining fields in the chain are skipped.
                if (!(userSchema == null || (withField = userSchema.addField("accessOnline", Boolean.TYPE)) == null || (withField = withField.addField("accessRouteHistory", Boolean.TYPE)) == null || (withField = withField.addField("accessAlerts", Boolean.TYPE)) == null || (withField = withField.addField("accessFuel", Boolean.TYPE)) == null || (withField = withField.addField("accessMessages", Boolean.TYPE)) == null || (withField = withField.addField("accessRelays", Boolean.TYPE)) == null || (withField = withField.addField("accessSettingsAlerts", Boolean.TYPE)) == null || (withField = withField.addField("accessVehGroups", Boolean.TYPE)) == null)) {
                    withField.addField("accessTerritories", Boolean.TYPE);
                }
                // The version advances even when the User class was missing and nothing was added,
                // so later steps still run.
                oldVersion++;
            }
            if (oldVersion == 1) {
                RealmObjectSchema userSchema = schema.get("User");
                if (userSchema != null) {
                    userSchema.addField("accessMaintenance", Boolean.TYPE);
                }
                oldVersion++;
            }
            if (oldVersion == 2) {
                RealmObjectSchema userSchema = schema.get("User");
                if (userSchema != null) {
                    userSchema.addField("accessReportsRoutes", Boolean.TYPE);
                }
                oldVersion++;
            }
            if (oldVersion == 3) {
                RealmObjectSchema userSchema = schema.get("User");
                if (userSchema != null) {
                    userSchema.addField("accessBehaviorAnalysis", Boolean.TYPE);
                }
                oldVersion++;
            }
            if (oldVersion == 4) {
                RealmObjectSchema userSchema = schema.get("User");
                if (userSchema != null) {
                    // Four String unit fields are chained the same way, each added only if the
                    // previous call returned a schema.
                    RealmObjectSchema withDistance = userSchema.addField("measuresDistance", String.class);
                    if (withDistance != null) {
                        RealmObjectSchema withVolume = withDistance.addField("measuresVolume", String.class);
                        if (withVolume != null) {
                            RealmObjectSchema withTemperature = withVolume.addField("measuresTemperature", String.class);
                            if (withTemperature != null) {
                                withTemperature.addField("measuresWeight", String.class);
                            }
                        }
                    }
                }
                oldVersion++;
            }
            if (oldVersion == 5) {
                // Creates a new class rather than changing User, keyed by placeId as its primary
                // key, with an address String and an added long.
                RealmObjectSchema addressSchema = schema.create("SearchedAddress");
                if (addressSchema != null) {
                    RealmObjectSchema withPlaceId = addressSchema.addField("placeId", String.class, FieldAttribute.PRIMARY_KEY);
                    if (withPlaceId != null) {
                        RealmObjectSchema withAddress = withPlaceId.addField("address", String.class);
                        if (withAddress != null) {
                            withAddress.addField("added", Long.TYPE);
                        }
                    }
                }
                oldVersion++;
            }
            if (oldVersion == 6) {
                RealmObjectSchema userSchema = schema.get("User");
                if (userSchema != null) {
                    userSchema.addField("accessReservationCalendar", Boolean.TYPE);
                }
                oldVersion++;
            }
            if (oldVersion == 7) {
                RealmObjectSchema userSchema = schema.get("User");
                if (userSchema != null) {
                    // currencySymbol is added only if adding currency returned a schema.
                    RealmObjectSchema withCurrency = userSchema.addField("currency", String.class);
                    if (withCurrency != null) {
                        withCurrency.addField("currencySymbol", String.class);
                    }
                }
                oldVersion++;
            }
            if (oldVersion == 8) {
                RealmObjectSchema userSchema = schema.get("User");
                if (userSchema != null) {
                    userSchema.addField("accessFuelSummary", Boolean.TYPE);
                }
                oldVersion++;
            }
            if (oldVersion == 9) {
                RealmObjectSchema userSchema = schema.get("User");
                if (userSchema != null) {
                    RealmObjectSchema withBothTemperatures = userSchema.addField("showBothTemperatures", Boolean.TYPE);
                    if (withBothTemperatures != null) {
                        withBothTemperatures.addField("measuresFuelConsumption", String.class);
                    }
                }
                oldVersion++;
            }
            // The last step leaves oldVersion unchanged, and if the CarGroup class is absent it
            // adds nothing.
            if (oldVersion == 10 && (carGroupSchema = schema.get("CarGroup")) != null) {
                carGroupSchema.addField("carCount", Integer.TYPE);
            }
        }
    }
}
