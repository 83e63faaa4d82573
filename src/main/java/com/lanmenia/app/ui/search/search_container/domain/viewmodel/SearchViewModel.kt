/*
 * Holds the car search state for the UI: a status filter and search phrase kept in one
 * SearchRequest, the ordered car ids of the latest search answer, and LiveData for loaded cars,
 * further pages, status counts, loading, errors and a done signal. Changing the phrase or the
 * filter updates the request, clears the shown cars and saves the preferences. onSearchResult then
 * stores the answer's ids and loads details for the first 20 of them. Each successful load removes
 * its ids from carIds, so loadMore pages through the remainder in chunks of 20.
 */
package com.lanmenia.app.ui.search.search_container.domain.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.cars.struct.GetArrayRe
import com.lanmenia.backend_api.generated.socket.cars.struct.SearchRe
import kotlinx.coroutines.launch
import com.lanmenia.app.base.AppViewModel
import unnamed.RpcMethodError
import unnamed.SearchRequest

class SearchViewModel : AppViewModel() {
    /**
     * Ids still waiting for details. Each search answer replaces this with a new object, and
     * loadCarsDetails relies on that to spot stale responses.
     */
    private var carIds: ArrayList<Int>

    private val carsMutable = MutableLiveData<List<Detail>>(ArrayList())
    val cars: LiveData<List<Detail>> = carsMutable

    private val carsMoreMutable = MutableLiveData<List<Detail>>(ArrayList())
    val carsMore: LiveData<List<Detail>> = carsMoreMutable

    private val loadingMutable = MutableLiveData<Boolean>(false)
    val loading: LiveData<Boolean> = loadingMutable

    private val countsMutable = MutableLiveData<List<Int>>(emptyList())
    val counts: LiveData<List<Int>> = countsMutable

    private val errorMutable = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = errorMutable

    private val doneMutable = MutableLiveData<Boolean>()
    val done: LiveData<Boolean> = doneMutable

    private var statusFilter: Int = 0
    private var searchPhrase: String = ""

    /**
     * Built during construction from statusFilter and searchPhrase, so those two must stay
     * declared above it. Later changes are written into this same object.
     */
    private val request: SearchRequest = buildRequest()

    val repository: SearchCarsRepository = SearchCarsRepository()

    /**
     * Runs after all the property initializers above, so repository already exists when
     * refreshSearch saves the preferences. Passing false means no loading flag is raised here.
     */
    init {
        carIds = ArrayList()
        refreshSearch(false)
    }

    private fun buildRequest(): SearchRequest {
        val req = SearchRequest()
        req.sortKey = "car_number"
        req.limit = 20
        req.statusFilter = statusKey(statusFilter)
        req.searchPhrase = searchPhrase
        return req
    }

    fun loadMore() {
        if (carIds.size > 0) {
            // Example: a search returns 45 ids and the first 20 are loaded and removed, so this
            // call requests the next 20 and a later call requests the last 5.
            loadCarsDetails(carIds.take(20), true)
        }
    }

    fun onSearchPhraseChanged(phrase: String) {
        searchPhrase = phrase
        applySearchPhrase()
        clearCars()
        refreshSearch()
    }

    fun onSearchResult(re: SearchRe?) {
        loadingMutable.value = false
        updateCounts(re)
        carIds = re?.cids as ArrayList<Int>
        loadCarsDetails(carIds.take(20), false)
    }

    fun clearCars() {
        carsMutable.value = ArrayList()
    }

    fun refreshSearch(load: Boolean = true) {
        if (load) {
            loadingMutable.value = true
        }
        repository.saveSearchPreference(request.statusFilter, request.searchPhrase)
    }

    fun setStatusFilter(index: Int) {
        statusFilter = index
        applyStatusFilter()
        clearCars()
        refreshSearch()
    }

    private fun applySearchPhrase() {
        request.searchPhrase = searchPhrase
    }

    private fun applyStatusFilter() {
        request.statusFilter = statusKey(statusFilter)
    }

    /**
     * Order matters: index 0 is the total and indices 1 to 4 match statusKey, so a tab's filter
     * index selects its own count. Missing values count as 0.
     */
    fun updateCounts(re: SearchRe?) {
        val counts = re?.statusCount
        val all = re?.total ?: 0
        val driving = counts?.get("driving") ?: 0
        val standing = counts?.get("standing") ?: 0
        val ignition = counts?.get("ignition") ?: 0
        val nodata = counts?.get("nodata") ?: 0
        countsMutable.value = listOf(all, driving, standing, ignition, nodata)
    }

    private fun statusKey(index: Int): String? {
        return when (index) {
            1 -> "driving"
            2 -> "standing"
            3 -> "ignition"
            4 -> "nodata"
            else -> null
        }
    }

    fun loadCarsDetails(list: List<Int>, more: Boolean) {
        loadingMutable.value = true
        val ids = carIds
        viewModelScope.launch {
            val response = repository.fetchCarDetails(list)
            if (ids !== carIds) return@launch // a later search's answer came meanwhile: this one's cars would replace its
            if (response is ApiResult.Success) {
                // An error from the backend arrives as a list whose first element is the error
                val first = (response.data as? ArrayList<*>)?.get(0)

                if (first is RpcMethodError) {
                    errorMutable.value = Throwable(first.message)
                    loadingMutable.value = false
                    // Setting true and then false sends a one-shot signal to observers while the
                    // stored value stays false.
                    doneMutable.value = true
                    doneMutable.value = false
                } else {
                    val getArrayRe = response.data as GetArrayRe
                    val detailList = Detail.convertCarsToDetails(getArrayRe.items.values)

                    // Sort by the order of carIds
                    val orderMap = list.withIndex().associate { it.value.toString() to it.index }
                    val sortedList = detailList.sortedWith(CarIdOrderComparator(orderMap))
                    if (!more) {
                        carsMutable.value = sortedList.toMutableList()
                    } else {
                        carsMoreMutable.value = sortedList.toMutableList()
                    }
                    // Drops the fetched ids so that the next loadMore starts after them.
                    carIds.removeAll(list.toSet())
                    loadingMutable.value = false
                }
            } else {
                // A non-success result only clears the loading flag. carIds are kept, so loadMore
                // asks for the same chunk again.
                loadingMutable.value = false
            }
        }
    }

    companion object
}
