/*
 * Realm model of one alert type, tied to its group by groupId and groupName; isCanCreate defaults
 * to false.
 */
package unnamed

import io.realm.RealmObject

/**
 * A stored alert type of an alert group.
 */
open class AlertTypeRealm : RealmObject() {
    var id: String? = null
    var name: String? = null
    var groupId: String? = null
    var groupName: String? = null
    var isCanCreate: Boolean = false
}
