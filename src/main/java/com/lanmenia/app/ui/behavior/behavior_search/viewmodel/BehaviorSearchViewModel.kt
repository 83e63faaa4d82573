/*
 * Builds a searchable list of behaviour rows from one preloaded response and publishes it to the
 * UI. Typed phrases pass through a debounced subject that triggers a search. Each search filters
 * and sorts the data off the main thread and pushes the resulting items into a replaying subject
 * that observers read through `results`.
 */
package com.lanmenia.app.ui.behavior.behavior_search.viewmodel

import com.livegps.R
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.domain.model.BehaviorData
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.domain.model.BehaviourResponse
import java.util.concurrent.TimeUnit
import unnamed.ApiErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import com.lanmenia.app.base.AppViewModel
import unnamed.BaseListItem
import io.reactivex.subjects.BehaviorSubject
import unnamed.TemperatureDataView
import unnamed.DriverBehaviourItem
import unnamed.EmptyTitleSubtitleItem
import io.reactivex.Observable
import unnamed.OnItemClickListener
import io.reactivex.schedulers.Schedulers
import unnamed.StringComparator
import unnamed.StringMatcher

class BehaviorSearchViewModel(
    var rawData: BehaviourResponse,
    private val rangeStart: Long,
    private val rangeEnd: Long,
    private val view: TemperatureDataView,
    var apiErrorHandler: ApiErrorHandler
) : AppViewModel() {

    /**
     * Replays the latest list to each new subscriber, so a late observer still gets the current
     * results.
     */
    private val resultsSubject: BehaviorSubject<List<BaseListItem>> = BehaviorSubject.create()
    private val phraseSubject: BehaviorSubject<String> = BehaviorSubject.create()

    init {
        // Seeding with an empty phrase makes `phraseSubject.value` non-null in `buildItems` and
        // starts an initial search 300 ms later.
        phraseSubject.onNext("")
        phraseSubject
            .debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribe { search() }
    }

    fun setSearchPhrase(phrase: String) {
        phraseSubject.onNext(phrase)
    }

    /**
     * Runs a search with the current phrase at once, without the debounce.
     */
    fun reload() {
        search()
    }

    /**
     * Items are built on the IO scheduler and delivered on the main thread. On error the handler
     * is called and an empty list is published, without the empty-state item.
     */
    private fun search() {
        Observable.just(rawData)
            .subscribeOn(Schedulers.io())
            .map { buildItems(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                apiErrorHandler.handleError(it)
                ArrayList<BaseListItem>()
            }
            .subscribe { resultsSubject.onNext(it) }
    }

    private fun buildItems(data: BehaviourResponse): List<BaseListItem> {
        val dataList = mutableListOf<BaseListItem>()
        // Driver data takes precedence. Car data is used only when `driversData` is null, and
        // `byDriver` records which set was chosen.
        val (_data, byDriver) = if (data.driversData != null) {
            data.driversData to true
        } else {
            data.carData to false
        }

        _data
            ?.filter { StringMatcher.matches(it.searchString, phraseSubject.value!!) }
            ?.sortedWith(PlaceComparator())
            ?.forEach {
                dataList.add(
                    DriverBehaviourItem(
                        title = it.behavior?.period?.grade,
                        score = it.behavior?.period?.value,
                        subtitle = it.fullname,
                        names = if (byDriver) it.behavior?.period?.drivenCars else it.behavior?.period?.drivenDrivers,
                        count = it.behavior?.period?.place,
                        phrase = phraseSubject.value ?: "",
                        objectId = it.id,
                        start = rangeStart,
                        end = rangeEnd,
                        kind = if (byDriver) 0 else 1
                    )
                )
            }
        // This empty-state item is also shown when both data sets are null.
        if (dataList.isEmpty()) {
            dataList.add(
                EmptyTitleSubtitleItem(
                    titleRes = R.string.driver_not_found,
                    subtitleRes = R.string.error_behavior_empty_search_subtitle,
                    imageRes = R.drawable.img_behavior_empty
                )
            )
        }

        return dataList
    }

    val results: Observable<List<BaseListItem>>
        get() = resultsSubject

    val listener = object : OnItemClickListener {
        override fun onItemClick(id: String) {

        }
    }

    /**
     * `compareValues` sorts null places first, so places null, 2, 1 are ordered as null, 1, 2.
     */
    private class PlaceComparator : Comparator<BehaviorData> {
        override fun compare(a: BehaviorData, b: BehaviorData): Int {
            return compareValues(
                a.behavior?.period?.place,
                b.behavior?.period?.place
            )
        }
    }
}
