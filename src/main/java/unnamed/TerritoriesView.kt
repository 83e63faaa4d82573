/*
 * Splits the territories list into a screen side, which shows, removes or opens rows and reports
 * whether it is still active, and a presenter side, which exposes its click listener and request
 * code and takes activity results.
 */
package unnamed

/**
 * The territories list as its presenter sees it.
 */
interface TerritoriesView {
    fun setPresenter(presenter: TerritoriesContract)

    fun isActive(): Boolean

    fun showLoading(show: Boolean)

    fun showTerritories(items: MutableList<BaseListItem>)

    fun showMessage(stringRes: Int)

    fun removeTerritory(id: String)

    fun editTerritory(item: com.lanmenia.app.ui.menu.menu_car_map.domain.model.Territory)

    fun requestRefresh()

    fun closeScreen()
}

/**
 * The territories list's logic: load, open one for editing, remove one.
 */
interface TerritoriesContract {
    val listener: OnItemClickListener

    val requestCode: Int

    fun start()

    fun onActivityResult(requestCode: Int, resultCode: Int)
}
