package unnamed

import io.realm.RealmObject

/**
 * The stored table of the app's local settings; logout clears it with the other cached tables.
 */
open class LocalSettingsRealm : RealmObject()
