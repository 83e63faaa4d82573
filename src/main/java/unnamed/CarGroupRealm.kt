/*
 * Stores one car group in Realm with its parent links, depth and car count. The class is open and
 * every field has a default, as Realm's generated proxy classes require.
 */
package unnamed

import io.realm.RealmObject

/**
 * A stored car group; active marks the groups shown, enabled the ones selected.
 */
open class CarGroupRealm : RealmObject() {
    var id: String? = null
    var name: String? = null
    var parentId: String? = null
    var parentGroupId: String? = null
    var depth: Int = 0
    var carCount: Int = 0
    var isEditable: String? = null
    var isPrivate: String? = null
    var active: Boolean = false
    var enabled: Boolean = false
}
