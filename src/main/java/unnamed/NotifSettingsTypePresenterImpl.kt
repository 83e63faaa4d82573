/*
 * Builds the alert-type rows for one group from Realm when start is called, and gives the view a
 * click listener that does nothing.
 */
package unnamed

import io.realm.Realm

/**
 * One row per stored alert type of the group, its switch on when the group is enabled.
 */
class NotifSettingsTypePresenterImpl(
    private val view: NotifSettingsTypeView,
    private val groupId: String,
    private val realm: Realm
) : NotifSettingsTypePresenter {

    init {
        view.setPresenter(this)
    }

    override fun start() {
        // If no group is stored for groupId, every row shows as off.
        val enabled = realm.where(AlertGroupRealm::class.java).equalTo("groupId", groupId).findFirst()?.enabled ?: false
        view.showItems(realm.where(AlertTypeRealm::class.java).equalTo("groupId", groupId).findAll().map {
            // All rows share the group's state rather than a state of their own, and a null type
            // name becomes an empty string.
            NotifSettingsTypeItem(it.name ?: "", groupId, enabled)
        })
    }

    override fun getAdapterDelegate(): OnItemClickListener = OnItemClickListener { }
}
