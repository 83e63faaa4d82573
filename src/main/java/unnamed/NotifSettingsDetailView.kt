/*
 * Contract between the alert group settings screen and its presenter: the presenter registers
 * itself, pushes rows, and asks the view to open a group's types by id and title.
 */
package unnamed

/**
 * The alert groups' notification switches as their presenter sees them.
 */
interface NotifSettingsDetailView {
    fun setPresenter(presenter: NotifSettingsDetailPresenter)

    fun showItems(itemsList: List<BaseListItem>)

    fun openTypeSettings(id: String, title: String)
}

/**
 * Lists the stored alert groups with their switches.
 */
interface NotifSettingsDetailPresenter {
    fun start()

    fun refresh()

    fun getAdapterDelegate(): OnItemClickListener
}
