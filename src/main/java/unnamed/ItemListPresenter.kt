package unnamed

import io.realm.m

class ItemListPresenter(val view: ChooseNotifTypeSpecificView) :
    ChooseNotifTypeSpecificPresenter {

    init {
        view.setPresenter(this)
    }

    override fun start() {
        //Cargar las alertas del Realm
        val realm = m.I0()
        val realmList = realm.V0(AlertTypeRealm::class.java).g()
        realm.close()

        // The !! throws if g() returns null.
        showItems(realmList!!)
    }

    fun showItems(list: List<AlertTypeRealm>) {
        val items = toItems(list)
        view.setItems(items)
    }

    fun toItems(list: List<AlertTypeRealm>): List<ChooseNotifTypeItem> {
        val items = arrayListOf<ChooseNotifTypeItem>()
        for (alertTypeRealm in list) {
            // Every stored alert type must have a non-null id and name, or this throws.
            val id = alertTypeRealm.id!!
            val name = alertTypeRealm.name!!
            val item = ChooseNotifTypeItem(id, name)
            items.add(item)
        }
        return items
    }
}
