/*
 * Contract between one group's alert type screen and its presenter: the presenter registers itself
 * and pushes the rows to show.
 */
package unnamed

/**
 * The alert types of one group as their presenter sees them.
 */
interface NotifSettingsTypeView {
    fun setPresenter(presenter: NotifSettingsTypePresenter)

    fun showItems(itemList: List<BaseListItem>)
}

/**
 * Lists the stored alert types of one group.
 */
interface NotifSettingsTypePresenter {
    fun start()

    fun getAdapterDelegate(): OnItemClickListener
}
