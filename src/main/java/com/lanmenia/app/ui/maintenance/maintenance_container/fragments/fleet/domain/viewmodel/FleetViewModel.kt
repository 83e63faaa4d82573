/*
 * Turns a fetched fleet response into list rows and exposes them, plus a loading flag, as
 * observables. fetchFleets runs a use case, and both of its callbacks push a response into
 * responseSubject. The pipeline built in init maps each response through buildItems and
 * republishes the rows on the main thread via fleetsSubject. search skips that pipeline and
 * rebuilds rows at once from the stored response with the new query. The empty flag, set when a
 * fetch completes, decides which placeholder buildItems shows when no row is left.
 */
package com.lanmenia.app.ui.maintenance.maintenance_container.fragments.fleet.domain.viewmodel

import android.text.TextUtils
import com.livegps.R
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.fleet.domain.model.Fleet
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.fleet.domain.model.FleetResponse
import io.reactivex.BackpressureStrategy
import java.util.Comparator
import unnamed.ApiCallHandler
import unnamed.ApiErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.BaseListItem
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.CompositeDisposable
import unnamed.EmptyTitleSubtitleItem
import unnamed.FetchFleetsUseCase
import unnamed.FleetListItem
import unnamed.HeaderItem
import unnamed.Logger
import unnamed.MaintenanceService
import io.reactivex.Observable
import com.lanmenia.app.base.usecase.UseCaseHandler
import io.reactivex.schedulers.Schedulers
import unnamed.StringComparator
import unnamed.StringMatcher
import unnamed.UseCase
import androidx.lifecycle.ViewModel

class FleetViewModel(
    private val maintenanceService: MaintenanceService,
    private val loginManager: LoginManager,
    var apiErrorHandler: ApiErrorHandler
) : ViewModel() {

    /**
     * Sorts fleets by car number with StringComparator, so the row order does not depend on the
     * order the server sends.
     */
    class CarNumberComparator : Comparator<Fleet> {

        override fun compare(sl1: Fleet, sl2: Fleet): Int {
            return StringComparator.compare(sl1.carNumber, sl2.carNumber)
        }
    }

    /**
     * Only fetchFleets pushes into this subject, and the pipeline set up in init consumes it.
     */
    private val responseSubject: BehaviorSubject<FleetResponse> = BehaviorSubject.create()
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val executor: UseCaseHandler = UseCaseHandler.getInstance()
    /**
     * Kept so search and describeCar work without refetching; each successful fetch overwrites it,
     * and an error leaves it as it was.
     */
    private var response: FleetResponse? = null
    /**
     * True when the last fetch gave no fleets or failed, and also before any fetch; buildItems
     * reads it to choose its placeholder.
     */
    private var empty = true
    private val fleetsSubject: BehaviorSubject<List<BaseListItem>> = BehaviorSubject.create()
    val fleets: Observable<List<BaseListItem>>
        get() = fleetsSubject
    private val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val loading: Observable<Boolean>
        get() = loadingSubject
    /**
     * An empty query means every fleet is shown.
     */
    private var searchQuery = ""

    init {
        // LATEST keeps only the newest response when the mapping falls behind, so stale responses
        // are not built into rows.
        val fleetsFlowable = responseSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())

        val fleets = fleetsFlowable
            .map { response -> buildItems(response) }
            .observeOn(AndroidSchedulers.mainThread())

        // Added to disposables so onCleared ends it.
        disposables.add(fleets.subscribe {
            fleetsSubject.onNext(it)
        })

        Logger.logD("FleetViewModel init finish")
    }

    /**
     * Takes the first fleet in the last response whose carId matches, e.g. number "12" and label
     * "Van" give "12 Van"; with no response or no match it returns "".
     */
    fun describeCar(id: String): String {
        return response?.data?.filter { it.carId == id }?.firstOrNull()?.let {
            "${it.carNumber} ${it.carLabel}"
        } ?: ""
    }

    fun refresh() {
        this.fetchFleets(false)
    }

    /**
     * A null query clears filtering. Rows are built on the caller's thread; with no response yet
     * an empty list is emitted, after which loadIfNeeded no longer fetches.
     */
    fun search(query: String?) {
        this.searchQuery = query ?: ""
        val newItems = response?.let { buildItems(it) } ?: ArrayList()
        fleetsSubject.onNext(newItems)
    }

    /**
     * Fetches only if no row list was ever emitted, so coming back to the screen reuses the cached
     * rows.
     */
    fun loadIfNeeded() {
        if (!fleetsSubject.hasValue()) {
            this.fetchFleets(true)
        }
    }

    /**
     * Loading is set true only when asked, but both callbacks set it false, so the flag always
     * ends false.
     */
    private fun fetchFleets(showLoading: Boolean) {
        val useCase = FetchFleetsUseCase(maintenanceService)
        if (showLoading) {
            loadingSubject.onNext(true)
        }
        executor.execute(
            useCase,
            FetchFleetsUseCase.Params(
                loginManager.getKey(),
                loginManager.getUserLanguage()
            ),
            object : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {
                override fun onSuccess(result: ApiCallHandler.UseCaseResponse) {
                    Logger.logD("FleetViewModel onData")
                    // A null value makes response null and empty true, and nothing is pushed, so
                    // the shown rows stay unchanged.
                    response = result.value as FleetResponse?
                    empty = response?.data.isNullOrEmpty()
                    response?.let { responseSubject.onNext(it) }
                    loadingSubject.onNext(false)
                }

                override fun onError(e: Throwable?) {
                    loadingSubject.onNext(false)
                    empty = true
                    // Pushes a default FleetResponse so the rows are rebuilt with empty already
                    // true.
                    responseSubject.onNext(FleetResponse())
                    apiErrorHandler.handleError(e)
                }
            }
        )
    }

    /**
     * Keeps the fleets whose searchString matches the query, or all of them if the query is empty,
     * in car-number order. If a query such as "ab" matches nothing while empty is false, the
     * result is one no_results header.
     */
    private fun buildItems(response: FleetResponse): List<BaseListItem> {
        val items = ArrayList<BaseListItem>()
        val data: List<Fleet> = response.data
        data.sortedWith(CarNumberComparator()).forEach {
            Logger.logD("mapping for ${this.searchQuery}")
            if (TextUtils.isEmpty(searchQuery) || StringMatcher.matches(
                    it.searchString,
                    this.searchQuery
                )
            ) {
                items.add(FleetListItem(it, this.searchQuery))
            }
        }

        // Nothing matched: tell "no search results" apart from "no data at all"
        if (items.isEmpty()) {
            if (!empty) {
                items.add(HeaderItem(R.string.no_results))
            } else {
                items.add(
                    EmptyTitleSubtitleItem(
                        R.string.no_entries,
                        null,
                        R.drawable.img_messages_empty,
                        true
                    )
                )
            }
        }
        return items
    }

    /**
     * Ends the response-to-rows subscription when the ViewModel is discarded.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
