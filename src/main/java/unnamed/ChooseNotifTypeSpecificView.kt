/*
 * A presenter is attached through setPresenter, and its start produces the rows the view receives
 * through showItems.
 */
package unnamed

/**
 * The list of all stored alert types as its presenter sees it.
 */
interface ChooseNotifTypeSpecificView {
    fun setPresenter(presenter: ChooseNotifTypeSpecificPresenter)

    fun showItems(items: List<BaseListItem>)
}

/**
 * Lists the stored alert types.
 */
interface ChooseNotifTypeSpecificPresenter {
    fun start()
}
