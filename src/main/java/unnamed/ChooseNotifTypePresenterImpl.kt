/*
 * Queries Realm for types whose groupId equals group, keeps those with isCanCreate, and hands the
 * view one row each.
 */
package unnamed

import io.realm.Realm

/**
 * Shows the stored alert types of the group that the user may create, one row each; a row
 * reports the type id.
 */
class ChooseNotifTypePresenterImpl(
    private val view: ChooseNotifTypeView,
    private val group: String,
    private val realm: Realm
) : ChooseNotifTypePresenter {

    init {
        view.setPresenter(this)
    }

    override fun start() {
        val types = realm.where(AlertTypeRealm::class.java).equalTo("groupId", group).findAll()
        // The isCanCreate filter runs in Kotlin over the query results, not in the Realm query.
        // Null names and ids become empty strings.
        view.showTypes(types.filter { it.isCanCreate }.map { ChooseNotifTypeItem(it.name ?: "", it.id ?: "") })
    }
}
