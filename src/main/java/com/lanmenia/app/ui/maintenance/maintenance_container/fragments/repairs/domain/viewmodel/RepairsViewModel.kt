/*
 * Fetches repair costs for one car, filters them by a search text and turns them into list rows.
 * Each successful fetch stores its response and pushes it into requestSubject. The pipeline set up
 * in init then filters and builds the rows and publishes them through items. A new search text
 * re-sends the stored response, so filtering repeats without another request.
 */
package com.lanmenia.app.ui.maintenance.maintenance_container.fragments.repairs.domain.viewmodel

import com.livegps.R
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.repairs.domain.model.RepairCost
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.repairs.domain.model.RepairCostsResponse

import unnamed.ApiCallHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.BaseListItem
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.CompositeDisposable
import unnamed.EmptyTitleSubtitleItem
import unnamed.FetchRepairCostsUseCase
import unnamed.HeaderItem
import unnamed.MaintenanceService
import io.reactivex.Observable
import unnamed.RepairCostItem
import unnamed.TabFragment
import com.lanmenia.app.base.usecase.UseCaseHandler
import io.reactivex.schedulers.Schedulers
import unnamed.UseCase
import androidx.lifecycle.ViewModel

/**
 * Remontdarbu skatlas ViewModel
 */
class RepairsViewModel constructor(
        private val maintenanceService: MaintenanceService,
        private val loginManager: LoginManager,
        private val carId: String?,
        private val repairsViewViewModelInterface: TabFragment) : ViewModel() {

    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Each response pushed here, whether fresh or re-sent by setSearchQuery, is filtered with the
     * query that is current when it is processed.
     */
    private val requestSubject: BehaviorSubject<RepairCostsResponse> = BehaviorSubject.create()
    private val requestManager: UseCaseHandler = UseCaseHandler.getInstance()
    /**
     * The last successful response, kept so a query change can filter it again; it stays null
     * until the first fetch succeeds.
     */
    private var response: RepairCostsResponse? = null
    /**
     * Stays true until a fetch returns non-empty data, so buildItems can tell an empty result from
     * a search that matched nothing.
     */
    private var dataEmpty = true

    /**
     * Because this is a BehaviorSubject, a new subscriber gets the latest list at once.
     */
    private val listSubject: BehaviorSubject<List<BaseListItem>> = BehaviorSubject.create()
    val items: Observable<List<BaseListItem>>
        get() = listSubject

    private val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val loading: Observable<Boolean>
        get() = loadingSubject

    private var searchQuery: String = ""

    init {
        // Filtering and building run on the io scheduler, and only the finished list is emitted on
        // the main thread. The subscription is held in disposables so that onCleared can stop it.
        disposables.add(
                    requestSubject.observeOn(Schedulers.io())
                    .map { response -> filterResponse(response) }
                    .map { list -> buildItems(list) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { list ->
                        listSubject.onNext(list)
                    })
    }

    /**
     * Filtrē remontdarbus tā, lai sakrīt ar querry
     */
    private fun filterResponse(response: RepairCostsResponse): List<RepairCost> {
        val list: MutableList<RepairCost> = mutableListOf()
        response.data.forEach { cost ->
            if (cost.searchString.contains(searchQuery, ignoreCase = true)) {
                list.add(cost)
            }
        }
        return list
    }

    /**
     * No jauna ielādē remontdarbus
     */
    fun refresh(showLoading: Boolean) {
        fetchRepairs(showLoading)
    }

    /**
     * Uzstāda querry (null gadījumā tukšu) un no jauna filtrē ielādētos datus
     */
    fun setSearchQuery(s: String?) {
        searchQuery = s ?: ""
        // If no response is stored yet, only the query is saved, and it takes effect when the next
        // fetch succeeds.
        response?.let { requestSubject.onNext(it) }
    }

    /**
     * Veic iniciālo repraircosta saraksta ielādi
     */
    fun loadIfEmpty() {
        // A fetch starts only while no list has been emitted yet, so later calls reuse the last
        // rows.
        if (!listSubject.hasValue()) {
            fetchRepairs(true)
        }
    }

    /**
     * Sakārto pēc datuma un izveido saraksta elementus
     */
    private fun buildItems(list: List<RepairCost>): List<BaseListItem> {
        val itemList: MutableList<BaseListItem> = mutableListOf()

        list.sortedWith(DateRepairComparator())
                .forEach { cost ->
                    itemList.add(RepairCostItem(
                            repairCost = cost,
                            searchPhrase = searchQuery,
                            timeZone = loginManager.timeZone
                    ))
                }

        // Example: the server sent 3 records and none match the query, so dataEmpty is false and a
        // no-results header is shown. If the server sent none, the empty-state item is shown
        // instead.
        if (itemList.isEmpty()) {
            if (!dataEmpty) {
                itemList.add(HeaderItem(R.string.no_results))
            } else {
                itemList.add(EmptyTitleSubtitleItem(R.string.no_entries, null, R.drawable.img_messages_empty, true))
            }
        }
        return itemList
    }

    /**
     * Veic remontdarbu ielādi
     */
    private fun fetchRepairs(showLoading: Boolean) {
        val useCase = FetchRepairCostsUseCase(maintenanceService)
        if (showLoading) {
            loadingSubject.onNext(true)
        }
        requestManager.execute(useCase, FetchRepairCostsUseCase.RepairCostsRequestValues(loginManager.getKey(), loginManager.getUserLanguage(), carId),
                object : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {
                    override fun onSuccess(result: ApiCallHandler.UseCaseResponse) {

                        response = result.value as RepairCostsResponse
                        // This is set before the onNext below, so buildItems sees the flag that
                        // belongs to this response.
                        dataEmpty = (result.value as RepairCostsResponse).data.isEmpty()
                        response?.let { requestSubject.onNext(it) }
                        loadingSubject.onNext(false)
                    }

                    override fun onError(throwable: Throwable?) {
                        // On failure the stored response and the shown list stay unchanged; only
                        // loading is cleared.
                        loadingSubject.onNext(false)
                    }
                })
    }

    /**
     * Kad tiek aiscancelots viewmodel tiek pasaukts šis lai notīrītu dispose
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    class DateRepairComparator : Comparator<RepairCost> {

        /**
         * Pēc datumiem salīdzina sarakstu, ka tas rādās noztāvoti - kronoloģiskā ascendējošā secībā
         */
        override fun compare(d1: RepairCost, d2: RepairCost): Int {
            // compareValues places a null dateRepair before any number; for example, 5, null, 3
            // sorts to null, 3, 5.
            return compareValues(d1.dateRepair, d2.dateRepair)
        }
    }

}
