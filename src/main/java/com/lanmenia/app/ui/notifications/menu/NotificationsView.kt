package com.lanmenia.app.ui.notifications.menu

import android.widget.RelativeLayout
import com.lanmenia.app.ui.car.car_detail.fragments.routes.domain.models.List
import unnamed.BaseListItem

/**
 * The notifications tab as its presenter sees it.
 */
interface NotificationsView {
    fun setPresenter(presenter: NotificationsPresenter)

    fun showNotifications(items: MutableList<BaseListItem>, disableEndless: Boolean)

    val isActive: Boolean

    fun showProgress(show: Boolean)

    fun openEventMap(item: List, subtitle: String, container: RelativeLayout)
}
