/*
 * Each start reads all groups from Realm again and hands the view a fresh row list.
 */
package unnamed

import io.realm.Realm

/**
 * Shows one row per stored alert group, with the group's icon; the row's key is the group id.
 */
class ChooseNotifGroupPresenterImpl(private val view: ChooseNotifGroupView, private val realm: Realm) :
    ChooseNotifGroupPresenter {

    init {
        // Registering in init gives the view its presenter as soon as it is built, before start
        // runs.
        view.setPresenter(this)
    }

    override fun start() {
        val groups = realm.where(AlertGroupRealm::class.java).findAll()
        view.showGroups(groups.map {
            // Null names and ids become empty strings, and the second argument is always empty.
            ChooseNotifGroupItem(it.groupName ?: "", "", AlertFieldFactory.iconFor(it.groupId ?: ""), it.groupId ?: "")
        })
    }
}
