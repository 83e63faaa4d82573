/*
 * Reads alert groups from Realm and gives the view one row per group. The click listener looks the
 * clicked group up again to pass its name along.
 */
package unnamed

import io.realm.Realm

/**
 * One switch row per stored alert group (on when the group is enabled); a row opens the group's
 * types.
 */
class NotifSettingsDetailPresenterImpl(private val view: NotifSettingsDetailView, private val realm: Realm) :
    NotifSettingsDetailPresenter {

    init {
        // The view receives its presenter during construction, before start is called.
        view.setPresenter(this)
    }

    override fun start() {
        refresh()
    }

    override fun refresh() {
        view.showItems(realm.where(AlertGroupRealm::class.java).findAll().map {
            // Null names and ids become empty strings, and the icon is chosen by the group id.
            NotifSettingsDetailItem(it.groupName ?: "", it.enabled, AlertFieldFactory.iconFor(it.groupId ?: ""), it.groupId ?: "")
        })
    }

    override fun getAdapterDelegate(): OnItemClickListener = OnItemClickListener { id ->
        val group = realm.where(AlertGroupRealm::class.java).equalTo("groupId", id).findFirst()
        // An id with no stored group opens with an empty title.
        view.openTypeSettings(id, group?.groupName ?: "")
    }
}
