/*
 * Loads the user's maintenance services, turns them into list rows and filters them by a search
 * phrase. loadServices stores each response and pushes it into responseSubject; a pipeline built
 * in init orders it with sortByStatus, builds rows with filterItems and delivers them on the main
 * thread through resultsSubject. setSearchPhrase replays the stored response through the same
 * pipeline, so a search needs no new request. loadingSubject reports request progress, and the
 * done-toggle listener forwards row clicks to the view.
 */
package com.lanmenia.app.ui.maintenance.maintenance_container.fragments.services.viewmodel

import android.text.TextUtils

import com.livegps.R
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.services.model.Service
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.services.model.ServicesResponse

import unnamed.ApiCallHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.BaseListItem
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.CompositeDisposable
import unnamed.EmptyTitleSubtitleItem
import unnamed.HeaderItem
import unnamed.MaintenanceDoneListener
import unnamed.MaintenanceService
import unnamed.MarginItem
import io.reactivex.Observable
import unnamed.OnItemClickListener
import com.lanmenia.app.base.usecase.UseCaseHandler
import io.reactivex.schedulers.Schedulers
import unnamed.ServiceRowItem
import unnamed.ServicesUseCase
import unnamed.StringMatcher
import unnamed.UseCase
import androidx.lifecycle.ViewModel

class ServicesViewModel(private val maintenanceService: MaintenanceService,
                        private val loginManager: LoginManager,
                        private val accessKey: String?,
                        var view: MaintenanceDoneListener
      ) : ViewModel() {

    private val disposables = CompositeDisposable()
    private val responseSubject = BehaviorSubject.create<ServicesResponse>()
    private var response: ServicesResponse? = null
    /**
     * Finds the clicked id in the last response by its string form, with a null id compared as
     * "-1". The view then gets the item's current done state: id "12" with isDone 1 gives
     * onMaintenanceDone("12", true). Unknown ids are ignored.
     */
    private val doneToggleListener: OnItemClickListener = object : OnItemClickListener {
        override fun onItemClick(id: String) {
            val service = response?.data?.firstOrNull { (it.id ?: -1).toString() == id }
            if (service != null) {
                view.onMaintenanceDone(id, (service.isDone ?: 0) == 1)
            }
        }
    }
    private val requestExecutor = UseCaseHandler.getInstance()

    /**
     * True when the last successful response had no services or no data list; filterItems uses it
     * to pick between the empty-state item and the no-results header.
     */
    var noEntries = true

    init {
        // The consumer reads resultsSubject only when invoked, so it works even though that field
        // is initialized after this block.
        val resultConsumer = { it: List<BaseListItem> -> resultsSubject.onNext(it) }
        val responseMapper = { it: ServicesResponse -> sortByStatus(it) }
        val itemsMapper = { it: List<Service> -> filterItems(it) }
        disposables.add(responseSubject.subscribeOn(Schedulers.io())
            .map { responseMapper(it) }
            .map { itemsMapper(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { resultConsumer(it) })
    }

    /**
     * Replays the latest rows to each new observer, so a recreated view gets the list without
     * reloading.
     */
    private val resultsSubject = BehaviorSubject.create<List<BaseListItem>>()
    fun getResults(): Observable<List<BaseListItem>> = resultsSubject

    private val loadingSubject = BehaviorSubject.create<Boolean>()
    fun getLoading(): Observable<Boolean> = loadingSubject

    private var searchPhrase: String = ""

    /**
     * Builds unfinished rows first, then finished ones; with a phrase set, each service must match
     * it on its title and car number.
     */
    private fun filterItems(items: List<Service>): List<BaseListItem> {
        val result = ArrayList<BaseListItem>()
        val employeesEmpty = TextUtils.isEmpty(searchPhrase)

        // Unfinished means isDone exactly 0 and status not 3. A null status becomes "null" here,
        // and a service with null isDone and status other than 3 fits neither list.
        val notDoned = items.filter { it.isDone == 0 && it.status.toString() !="3" }
        for (s in notDoned) {
            if (!employeesEmpty) {
                if (!StringMatcher.matches(s.searchStrings, searchPhrase)) continue
            }
            result.add(ServiceRowItem(s, searchPhrase))
        }

        val done = items.filter { it.isDone == 1 || it.status.toString() =="3" }

        if (done.isNotEmpty()) {
            // The margin and Completed header appear only without a search, so search results form
            // one flat list.
            if (employeesEmpty) {
                result.add(MarginItem("margin1", view.getDimensionPixelSize3(R.dimen.dp_16), null))
                result.add(HeaderItem(R.string.completed))
            }
            for (s in done) {
                if (!employeesEmpty) {
                    if (!StringMatcher.matches(s.searchStrings, searchPhrase)) continue
                }
                result.add(ServiceRowItem(s, searchPhrase))
            }
        }
        // An empty result shows the illustrated empty state when the account has no services, and
        // a plain no-results header when a search matched nothing.
        if (result.isEmpty()) {
            if (noEntries) {
                result.add(EmptyTitleSubtitleItem(R.string.no_entries, null, R.drawable.img_messages_empty, true))
            } else {
                result.add(HeaderItem(R.string.no_results))
            }
        }
        return result
    }

    /**
     * Groups open services by status 2, then 1, then 0, then finished ones, so no service lands in
     * two groups; open ones with another status are dropped. Open statuses [0, 2, 3] give [2, 0,
     * 3].
     */
    private fun sortByStatus(response: ServicesResponse): MutableList<Service> {
        val sortedList = mutableListOf<Service>()

        // Unfinished services by status 2, 1, 0, then finished ones
        sortedList.addAll(response.data?.filter { it.isDone != 1 && (it.status.toString() ==  "2")  } ?: mutableListOf())
        sortedList.addAll(response.data?.filter { it.isDone != 1 && (it.status.toString() ==  "1")  } ?: mutableListOf())
        sortedList.addAll(response.data?.filter { it.isDone != 1 && (it.status.toString() ==  "0")  } ?: mutableListOf())
        sortedList.addAll(response.data?.filter { it.isDone == 1 || (it.status.toString() ==  "3")  } ?: mutableListOf())

        return  sortedList
    }

    /**
     * Runs ServicesUseCase with the user's key, the access key and the user's language; both
     * callbacks clear the loading flag.
     */
    private fun loadServices(showProgress: Boolean) {
        if (showProgress) loadingSubject.onNext(true)
        requestExecutor.execute(ServicesUseCase(maintenanceService),
                ServicesUseCase.ServicesRequestValues(loginManager.getKey(), accessKey, loginManager.getUserLanguage()),
                object : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {
                    override fun onSuccess(result: ApiCallHandler.UseCaseResponse) {
                        // Stored before emitting so setSearchPhrase and the done-toggle listener
                        // can reuse it.
                        response = result.value as ServicesResponse
                        noEntries = (result.value as ServicesResponse).data?.isEmpty() ?: true
                        response?.run { responseSubject.onNext(this) }
                        loadingSubject.onNext(false)
                    }

                    // A failed request keeps the previous response and rows.
                    override fun onError(t: Throwable?) {
                        loadingSubject.onNext(false)
                    }
                })
    }

    fun reload(showProgress: Boolean) { loadServices(showProgress); }

    fun getDoneToggleListener(): OnItemClickListener = doneToggleListener

    /**
     * Before the first successful load only the phrase is saved; it applies when the next response
     * arrives.
     */
    fun setSearchPhrase(searchPhrase: String) {
        this.searchPhrase = searchPhrase
        response?.run { responseSubject.onNext(this) }
    }

    /**
     * Rows exist only after a successful load, so a failed load leaves this true and the next call
     * retries.
     */
    fun loadIfEmpty() {
        if (!resultsSubject.hasValue()) {
            loadServices(true)
        }
    }

    /**
     * Disposing ends the init pipeline, so later responses are neither mapped nor delivered.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

}
