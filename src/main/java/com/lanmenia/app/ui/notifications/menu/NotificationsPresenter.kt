package com.lanmenia.app.ui.notifications.menu

import unnamed.LoadMoreListener
import unnamed.OnItemClickListener

/**
 * The notifications tab's logic: the first page on start, the next on load-more.
 */
interface NotificationsPresenter {
    fun start()

    fun itemClickListener(): OnItemClickListener

    fun loadMoreListener(): LoadMoreListener
}
