/*
 * The presenter registers itself through setPresenter, and start then fills the view through
 * showGroups.
 */
package unnamed

/**
 * The alert group chooser as its presenter sees it.
 */
interface ChooseNotifGroupView {
    fun setPresenter(presenter: ChooseNotifGroupPresenter)

    fun showGroups(dataList: List<BaseListItem>)
}

/**
 * Lists the stored alert groups.
 */
interface ChooseNotifGroupPresenter {
    fun start()
}
