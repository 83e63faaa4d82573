/*
 * Loads a car's fuel stops page by page and turns them into list rows for FuelStopsView. start
 * shows progress and asks the view to fetch. onLoadMore asks for the next page with the cursor
 * saved from the last result. onFetchResult appends each page to fuelStops, rebuilds the whole row
 * list from it, and passes that list to the view along with whether paging should stop. Row clicks
 * come back through onFuelStopClick, which asks the view to open the stop on a map.
 */
package com.lanmenia.app.ui.fuel.fragments.stops

import android.widget.RelativeLayout
import com.livegps.R
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.fuel.fragments.stops.domain.models.FuelChange
import com.lanmenia.app.ui.fuel.fragments.stops.domain.models.FuelStopData
import com.lanmenia.app.utils.DateUtil
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.fuel.struct.GetChangesRe
import com.lanmenia.app.base.usecase.UseCaseHandler
import java.util.Calendar
import unnamed.ApiErrorHandler
import unnamed.BaseListItem
import unnamed.CarApi
import unnamed.FuelStopClickListener
import unnamed.FuelStopItem
import unnamed.FuelStopsPresenterContract
import unnamed.FuelStopsView
import unnamed.HeaderItem
import unnamed.LoadMoreListener
import unnamed.LoaderItem
import unnamed.OnItemClickListener

class FuelStopsPresenter(val view: FuelStopsView,
                         val loginManager: LoginManager,
                         private val carService: CarApi,
                         private val carId: String,
                         val apiErrorHandler: ApiErrorHandler
): FuelStopsPresenterContract, OnItemClickListener, LoadMoreListener, FuelStopClickListener {

    /**
     * Null until a result carries next_cursor. After each success it holds that result's
     * next_cursor, so it is null again after the last page.
     */
    private var cursor: String? = null
    private var pageSize = 20
    private var pagination = UseCaseHandler.getInstance()
    /**
     * Grows across pages and is never cleared, so every result redraws all stops loaded so far.
     */
    private val fuelStops: MutableList<FuelStopData> = mutableListOf()
    private val defaultStartDate = "2000-01-01 00:00:00"
    private var formattedDate = ""

    /**
     * Both listeners are this presenter, so clicks and load-more requests reach the methods below.
     */
    override val onItemClickListener
        get() = this

    override val loadMoreListener
        get() = this

    /**
     * Registers with the view at construction, and the fragment relies on this before it wires its
     * list.
     */
    init {
        view.setPresenter(this)
    }

    override fun onItemClick(id: String) {
    }

    override fun onFuelChangeClick(fuelChange: FuelChange, container: RelativeLayout) {

    }

    override fun onFuelStopClick(fuelStopData: FuelStopData, container: RelativeLayout) {
        // The timezone and volume unit are read from the login manager at click time.
        view.showStopOnMap(fuelStopData, container, loginManager.timeZone, loginManager.getVolumeUnit())
    }

    /**
     * Called by the list when it wants more rows. carId must parse as an Int, or toInt throws.
     */
    override fun onLoadMore() {
        view.fetchChanges(
            carId = carId.toInt(),
            limit = pageSize,
            cursor = cursor
        )
    }

    override fun onFetchResult(result: ApiResult) {
        // The first lambda handles success and the second handles failure. Both skip the view when
        // it is no longer active.
        result.fold(
            { data ->
                val resultChanges = data as GetChangesRe
                if (view.isActive()) {
                    view.showProgress(false)

                    // A null items list becomes an empty list, which leaves only the header, plus
                    // the loader when a cursor exists. A missing location becomes 0, 0.
                    val changes = resultChanges.items?.map { item ->
                        FuelStopData(
                            item.fuelChange.toInt(),
                            item.fuelBefore.toInt(),
                            item.startDate,
                            item.location?.lat ?: 0f,
                            item.location?.lng ?: 0f,
                            item.type,
                            item.address
                        )
                    }?.toMutableList() ?: mutableListOf()

                    // Each page is reversed on its own before it is appended, so a page of a, b, c
                    // is added as c, b, a after the earlier pages.
                    changes.reverse()
                    fuelStops.addAll(changes)

                    // The list is new on every result, so the header is always added and the list
                    // holds every row loaded so far.
                    val list = mutableListOf<BaseListItem>()

                    if (!list.contains(HeaderItem(R.string.fuel_stops))) {
                        list.add(HeaderItem(R.string.fuel_stops))
                    }

                    // Every row gets this presenter as its click listener.
                    fuelStops.forEach {
                        list.add(
                            FuelStopItem(
                                it,
                                loginManager.timeZone,
                                loginManager.getVolumeUnit(),
                                this
                            )
                        )
                    }

                    // The loader row and disableEndless both follow next_cursor. With a cursor the
                    // list keeps paging, and without one endless loading stops.
                    if (resultChanges.next_cursor != null) {
                        list.add(
                            LoaderItem()
                        )
                    }

                    view.showItems(
                        list,
                        resultChanges.next_cursor == null
                    )

                    // Saved after showItems, so the next onLoadMore uses this page's cursor.
                    setCursor(resultChanges.next_cursor)
                }
            },
            {
                if (view.isActive()) {
                    view.showProgress(false)
                    // Errors go to apiErrorHandler, which the fragment built with itself as its
                    // callbacks.
                    apiErrorHandler.handleError(Throwable(it))
                }
            }
        )
    }

    fun setCursor(cursor: String?) {
        this.cursor = cursor
    }

    /**
     * Called on each resume with the current cursor, which is null only before the first result or
     * after the last page.
     */
    override fun start() {
        val c = Calendar.getInstance()
        val date = c.time

        formattedDate = DateUtil.formatServerDate(
            date,
            loginManager.timeZone
        )

        view.showProgress(true)
        view.fetchChanges(
            carId = carId.toInt(),
            limit = pageSize,
            cursor = cursor
        )
    }
}
