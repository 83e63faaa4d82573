/*
 * Realm model classes must be open; the fields default to null and 0 until set.
 */
package unnamed

import io.realm.RealmObject

/** An address the user chose in the destination search, kept to be offered again (newest first by added). */
open class RecentAddress : RealmObject() {
    var id: String? = null
    var address: String? = null
    var added: Long = 0
}
