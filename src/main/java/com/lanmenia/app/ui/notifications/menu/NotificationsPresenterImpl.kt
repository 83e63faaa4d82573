package com.lanmenia.app.ui.notifications.menu

import android.widget.RelativeLayout
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.car.car_detail.fragments.routes.domain.models.CarAlertsResponse
import com.lanmenia.app.ui.car.car_detail.fragments.routes.domain.models.List
import com.lanmenia.app.ui.notifications.menu.domain.holder.NotificationItem
import unnamed.ApiCallHandler
import unnamed.ApiErrorHandler
import unnamed.BaseListItem
import unnamed.ItemClickCallback
import unnamed.LoadMoreListener
import unnamed.LoaderItem
import unnamed.OnItemClickListener
import unnamed.UseCase
import unnamed.UserService

/**
 * Loads the alerts of all cars a page at a time (user/getalerts, each page older than the last
 * alert shown), marks them read on start, and opens an alert's event map on click.
 */
class NotificationsPresenterImpl(
    private val view: NotificationsView,
    private val userService: UserService,
    private val loginManager: LoginManager,
    private val apiErrorHandler: ApiErrorHandler
) : NotificationsPresenter, LoadMoreListener {

    private val pageSize = 20
    private var lastAlertId = 0

    private val alertClick = object : ItemClickCallback {
        override fun onItemClick(item: List, container: RelativeLayout) {
            view.openEventMap(item, item.carNumber, container)
        }
    }

    init {
        view.setPresenter(this)
    }

    override fun start() {
        view.showProgress(true)
        loadPage()
        ApiCallHandler.execute(userService.setAllAlertsRead(loginManager.getKey()), object : UseCase.UseCaseCallback<Any?> {
            override fun onSuccess(response: Any?) {}

            override fun onError(e: Throwable?) {}
        })
    }

    override fun itemClickListener(): OnItemClickListener = OnItemClickListener { }

    override fun loadMoreListener(): LoadMoreListener = this

    override fun onLoadMore() {
        loadPage()
    }

    private fun loadPage() {
        val call = userService.getAlertsPage(loginManager.getKey(), pageSize, lastAlertId, loginManager.getUserLanguage())
        ApiCallHandler.execute(call, object : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {
            override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
                if (!view.isActive) return
                view.showProgress(false)
                val alerts = (response.value as CarAlertsResponse).list
                val items = alerts.map { NotificationItem(it, loginManager.timeZone, it.carNumber, alertClick) }
                    .toMutableList<BaseListItem>()
                val lastPage = alerts.size < pageSize
                if (!lastPage) items.add(LoaderItem())
                alerts.lastOrNull()?.let { lastAlertId = it.id.toIntOrNull() ?: 0 }
                view.showNotifications(items, lastPage)
            }

            override fun onError(e: Throwable?) {
                if (!view.isActive) return
                view.showProgress(false)
                apiErrorHandler.handleError(e)
            }
        })
    }
}
