/*
 * Realm model of an alert group; the class is open because Realm's proxies subclass it.
 */
package unnamed

import io.realm.RealmObject

/**
 * A stored alert group; groups arrive disabled and the user enables them in the notification
 * settings.
 */
open class AlertGroupRealm : RealmObject() {
    var groupId: String? = null
    var groupName: String? = null
    var enabled: Boolean = false
}
