/*
 * Loads one car's alerts from the API page by page and turns each page into list items for the
 * view. onPresenterReady, start and onLoadMore all lead to loadAlerts, which asks for pageSize
 * items starting at loadedCount. Each successful page is shown and then added to loadedCount, so
 * the next call fetches the following page. Results and errors that arrive after the view stops
 * being active are ignored.
 */
package unnamed

import android.widget.RelativeLayout
import com.livegps.R
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.car.car_detail.fragments.routes.domain.models.CarAlertsResponse
import com.lanmenia.app.base.usecase.UseCaseHandler
import io.realm.Realm

/**
 * Business logic for alerts
 */
class AlertsPresenter(
    private val view: AlertsView,
    private val userService: UserService,
    private val loginManager: LoginManager,
    private val carId: String,
    private val apiErrorHandler: ApiErrorHandler
) : Presenter, LoadMoreListener {

    private var alerts: List<AlertTypeRealm>

    // API
    private var requestQueue: UseCaseHandler

    // Load more parameters
    private var pageSize = 20
    /**
     * Offset sent with each request, and the check for whether the first page is being shown; it
     * only changes through setLoadedCount after a successful page.
     */
    private var loadedCount = 0

    // Create a new click-listener for item
    private val itemClickListener = object : ItemClickCallback {
        override fun onItemClick(
            item: com.lanmenia.app.ui.car.car_detail.fragments.routes.domain.models.List,
            container: RelativeLayout
        ) {
            view.openEventMap(item, container)
        }
    }

    init {
        // Binds the view before anything else, so the view holds this presenter from construction
        // on.
        view.bindPresenter(this)

        val realm = Realm.getDefaultInstance()
        alerts = realm.where(AlertTypeRealm::class.java).findAll()
        realm.close()

        requestQueue = UseCaseHandler.getInstance()
    }

    override fun getStartable(): LoadMoreListener {
        return this
    }

    override fun onPresenterReady() {
        loadAlerts()
    }

    /**
     * Load data from API
     */
    fun loadAlerts() {
        // Create request object
        val request = AlertsRequest(userService)

        // Execute API
        requestQueue.execute(request, AlertsRequest.CarAlertsParams(loginManager.getKey(), carId, pageSize, loadedCount, loginManager.getUserLanguage()), object : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {
            override fun onSuccess(result: ApiCallHandler.UseCaseResponse) {
                if (view.isActive()) {
                    val viewModels = mutableListOf<BaseListItem>()

                    // Create viewmodels
                    for (alert in (result.value as CarAlertsResponse).list) {
                        // Each alert shares one click listener, which passes the tapped item and
                        // its container to view.openEventMap.
                        viewModels.add(AlertItem(alert, loginManager.timeZone, itemClickListener))
                    }

                    // Loader item check
                    if (pageSize == (result.value as CarAlertsResponse).list.size) {
                        // A full page means more may follow: with pageSize 20, a reply of 20
                        // appends a loader and passes lastPage false, while a reply of 7 appends
                        // none and passes true. If the last page holds exactly 20, the next reply
                        // of 0 shows nothing and ends paging.
                        viewModels.add(LoaderItem())
                    }

                    // Empty item check
                    if (viewModels.isEmpty() && loadedCount == 0) {
                        // The empty-state item appears only when the very first page returns
                        // nothing; an empty later page adds nothing.
                        viewModels.add(EmptyTitleSubtitleItem(R.string.no_alerts_to_show, null, R.drawable.img_notifications_empty, true))
                    }

                    // Inform view
                    showItems(viewModels, pageSize != (result.value as CarAlertsResponse).list.size)

                    // Update count
                    setLoadedCount(getLoadedCount() + (result.value as CarAlertsResponse).list.size)
                }
            }

            override fun onError(error: Throwable) {
                // loadedCount stays the same on error, so the next load asks for the same offset
                // again.
                if (view.isActive()) {
                    // Process error through handler
                    getApiErrorHandler().handleError(error)
                }
            }
        })
    }

    /**
     * Inform view to show items
     */
    fun showItems(adapterItems: List<BaseListItem>, lastPage: Boolean) {
        view.showItems(adapterItems, lastPage)
    }

    override fun start() {
        loadAlerts()
    }

    /**
     * Loading more reuses start, which fetches the next page from the current loadedCount.
     */
    override fun onLoadMore() = start()

    /**
     * Return page size
     */
    fun getPageSize(): Int {
        return pageSize
    }

    /**
     * Return currently loaded items
     */
    fun getLoadedCount(): Int {
        return loadedCount
    }

    /**
     * Set loaded items count
     */
    fun setLoadedCount(loadedCount: Int) {
        this.loadedCount = loadedCount
    }

    /**
     * Return current API error handler
     */
    fun getApiErrorHandler(): ApiErrorHandler {
        return apiErrorHandler
    }

    /**
     * Return login manager
     */
    fun getLoginManager(): LoginManager {
        return loginManager
    }

    /**
     * Return view
     */
    fun getView(): AlertsView {
        return view
    }

}
