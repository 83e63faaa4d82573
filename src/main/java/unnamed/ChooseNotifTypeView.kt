/*
 * ChooseNotifTypePresenterImpl registers itself here from init, then calls showTypes from start
 * with the group's creatable types.
 */
package unnamed

/**
 * The alert type chooser as its presenter sees it.
 */
interface ChooseNotifTypeView {
    fun setPresenter(presenter: ChooseNotifTypePresenter)

    fun showTypes(dataList: List<BaseListItem>)
}

/**
 * Lists the alert types of one group.
 */
interface ChooseNotifTypePresenter {
    fun start()
}
