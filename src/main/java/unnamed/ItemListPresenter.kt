/*
 * Lists the stored alert types for choosing a notification type: start reads every AlertTypeRealm
 * from the default Realm, toItems turns each into a ChooseNotifTypeItem of name and id, and the
 * view shows them. The presenter registers itself with the view on construction.
 */
package unnamed

import io.realm.Realm

class ItemListPresenter(val view: ChooseNotifTypeSpecificView) :
    ChooseNotifTypeSpecificPresenter {

    init {
        view.setPresenter(this)
    }

    override fun start() {
        //Cargar las alertas del Realm
        val realm = Realm.getDefaultInstance()
        val realmList = realm.where(AlertTypeRealm::class.java).findAll()

        // The !! throws if findAll() returns null.
        showItems(realmList!!)
        // Closed only after toItems has copied name and id, since managed Realm objects cannot be
        // read once their Realm is closed.
        realm.close()
    }

    fun showItems(list: List<AlertTypeRealm>) {
        val items = toItems(list)
        view.showItems(items)
    }

    fun toItems(list: List<AlertTypeRealm>): List<ChooseNotifTypeItem> {
        val items = arrayListOf<ChooseNotifTypeItem>()
        for (alertTypeRealm in list) {
            // Each !! throws if a stored alert type lacks an id or name.
            val id = alertTypeRealm.id!!
            val name = alertTypeRealm.name!!
            val item = ChooseNotifTypeItem(name, id)
            items.add(item)
        }
        return items
    }
}
