/*
 * Realm requires model classes to be open. surname defaults to empty, while the other stored
 * fields default to null.
 */
package unnamed

import io.realm.RealmObject

/**
 * A stored driver contact; its id and name are the server's uid and full name.
 */
open class ContactRealm : RealmObject() {
    var uid: String? = null
    var fullname: String? = null
    var carNumber: String? = null
    var surname: String = ""

    val id: String?
        get() = uid

    val name: String?
        get() = fullname
}
