/*
 * Turns the documents of one car into list items for the documents screen. loadDocuments fetches
 * them through DocumentsUseCase on UseCaseHandler, caches the response and pushes it into
 * documentsSubject. The pipeline set up in init then filters by the search phrase, groups and
 * sorts by status, builds list items and publishes them on the main thread through items.
 * setSearchPhrase and loadIfNeeded replay the cached response, so the list is rebuilt without a
 * new request. loading reports request progress, and item clicks are looked up in the cache and
 * reported to view.
 */
package com.lanmenia.app.ui.maintenance.maintenance_container.fragments.documents.domain.viewmodel

import com.livegps.R
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.documents.domain.model.Document
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.documents.domain.model.DocumentsResponse
import unnamed.ApiCallHandler
import androidx.lifecycle.ViewModel
import unnamed.BaseListItem
import unnamed.DocumentListItem
import unnamed.DocumentsUseCase
import unnamed.EmptyTitleSubtitleItem
import unnamed.HeaderItem
import unnamed.MarginItem
import unnamed.MaintenanceService
import unnamed.OnItemClickListener
import io.reactivex.schedulers.Schedulers
import com.lanmenia.app.base.usecase.UseCaseHandler
import unnamed.SettingsCallback
import io.reactivex.Observable
import unnamed.UseCase
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone

class DocumentViewModel(
    private val maintenanceService: MaintenanceService,
    private val loginManager: LoginManager,
    private val carId: String?,
    var view: SettingsCallback,
) : ViewModel() {
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Last successful response, null until the first onSuccess. The click lookup, setSearchPhrase
     * and loadIfNeeded all read it.
     */
    private var documentsResponse: DocumentsResponse? = null
    /**
     * Each onNext reruns the whole filter, sort and build pipeline on the given response.
     */
    private val documentsSubject: BehaviorSubject<DocumentsResponse> =
        BehaviorSubject.create()
    private val clickListener: OnItemClickListener = object : OnItemClickListener {
        override fun onItemClick(id: String) {
            // Ids are matched as strings through id.toString(). An unknown id, or no loaded data,
            // makes the click do nothing.
            val data: Document? = documentsResponse?.data?.find { it.id.toString() == id }

            data?.let {
                view.onSettingChanged(
                    id,
                    it.isDone ?: false,
                    it.fromApiService()
                )
            }
        }
    }

    /**
     * An empty phrase matches every document, since every string contains the empty string.
     */
    private var searchPhrase: String = ""
    private val executor: UseCaseHandler = UseCaseHandler.getInstance()
    /**
     * Stays true until a response with a non-empty list arrives. toListItems uses it to tell an
     * empty account from a search with no hits.
     */
    private var noEntries: Boolean = true
    private val itemsSubject: BehaviorSubject<List<BaseListItem>> =
        BehaviorSubject.create()
    private val loadingSubject: BehaviorSubject<Boolean> =
        BehaviorSubject.create()
    /**
     * Exposed only as Observable, so observers cannot push values into the subject.
     */
    val items: Observable<List<BaseListItem>>
        get() =
            itemsSubject

    fun getItemClickListener(): OnItemClickListener =
        this.clickListener

    val loading: Observable<Boolean>
        get() =
            loadingSubject

    val settingsCallback: SettingsCallback
        get() =
            view

    init {
        // Filtering, sorting and item building happen before observeOn, so only the final publish
        // into itemsSubject is moved to the main thread.
        disposables.add(documentsSubject
            .subscribeOn(Schedulers.io())
            .map { filterByPhrase(it) }
            .map { sortByStatus(it) }
            .map { toListItems(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { itemsSubject.onNext(it) }
        )
    }

    /**
     * Builds active documents first, in the order sortByStatus gave, then a margin, a "completed"
     * header and the done documents, or a single placeholder when nothing is left.
     */
    private fun toListItems(documents: List<Document>): List<BaseListItem> {
        val listItems: MutableList<BaseListItem> = ArrayList()
        // Needs isDone to be exactly false, so a null isDone lands in neither this list nor the
        // done list below unless its status is "3".
        val active = documents.filter { document ->
            document.isDone == false && document.status != "3"
        }

        for (document: Document in active) {
            listItems.add(
                DocumentListItem(
                    document,
                    searchPhrase
                )
            )
        }

        val done = documents.filter { document ->
            document.isDone == true || document.status == "3"
        }.map { document ->
            DocumentListItem(
                document,
                searchPhrase
            )
        }

        // The margin and header are added only when at least one done document exists.
        if (done.isNotEmpty()) {
            listItems.add(
                MarginItem(
                    "margin1",
                    view.getSettingValue(R.dimen.dp_16),
                    null
                )
            )
            listItems.add(
                HeaderItem(
                    R.string.completed
                )
            )
            listItems.addAll(done)
        }

        // Example: five documents loaded and a phrase that matches none gives noEntries false, so
        // the list shows the no_results header rather than the empty-state item.
        if (listItems.isEmpty()) {
            if (!noEntries) {
                listItems.add(
                    HeaderItem(
                        R.string.no_results
                    )
                )
            } else {
                listItems.add(
                    EmptyTitleSubtitleItem(
                        R.string.no_entries,
                        null,
                        R.drawable.img_messages_empty,
                        true
                    )
                )
            }
        }

        return listItems
    }

    /**
     * Keeps the documents whose search key contains the phrase, ignoring case, and keeps their
     * input order.
     */
    private fun filterByPhrase(response: DocumentsResponse): List<Document> {
        val filtered: MutableList<Document> = ArrayList()
        val utc: Long = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis / 1000

        // A null data list yields an empty result.
        response.data?.let {
            for (document: Document in it) {
                if (document.searchString.contains(
                        searchPhrase,
                        true
                    )
                ) {
                    // Status "0" documents whose start time is still ahead are marked as status "5"
                    if (document.status == "0") {
                        // A null timestampStart is read as 0, so such a document is never moved to
                        // status "5". Example: now 1000 and start 2000 sets status to "5".
                        if (utc < document.timestampStart ?: 0) {
                            // This changes the cached Document itself, so the new status stays for
                            // every later pass and for click handling.
                            document.status = "5"
                        }
                    }

                    filtered.add(document)
                }
            }
        }

        return filtered
    }

    /**
     * Output order is status "2", then "1", "0" and "5", each sorted by fewest days left, then
     * done or status "3" documents in input order. A document that fits none of these groups is
     * not carried into the result.
     */
    private fun sortByStatus(documents: List<Document>): List<Document> {
        val sortedByStatus: MutableList<Document> = mutableListOf<Document>()

        sortedByStatus.addAll(documents.filter { document ->
            document.isDone != true && document.status == "2"
        }.sortedWith(DaysLeftComparator1()))
        sortedByStatus.addAll(documents.filter { document ->
            document.isDone != true && document.status == "1"
        }.sortedWith(DaysLeftComparator2()))
        sortedByStatus.addAll(documents.filter { document ->
            document.isDone != true && document.status == "0"
        }.sortedWith(DaysLeftComparator3()))
        sortedByStatus.addAll(documents.filter { document ->
            document.isDone != true && document.status == "5"
        }.sortedWith(DaysLeftComparator4()))
        sortedByStatus.addAll(documents.filter { document ->
            document.isDone == true || document.status == "3"
        })

        return sortedByStatus
    }

    /**
     * A null phrase becomes empty. Before the first load there is nothing to replay, and the
     * phrase is only stored until a response arrives.
     */
    fun setSearchPhrase(phrase: String?) {
        searchPhrase = phrase ?: ""
        documentsResponse?.let {
            documentsSubject.onNext(it)
        }
    }

    /**
     * With showLoading false the loading flag is not raised, but it is still set to false when the
     * request ends.
     */
    fun refresh(showLoading: Boolean) {
        loadDocuments(showLoading)
    }

    /**
     * Fetches only when nothing is cached; otherwise it re-emits the cache so the current phrase
     * is applied again.
     */
    fun loadIfNeeded() {
        if (documentsResponse == null) {
            loadDocuments(true)
        } else {
            documentsSubject.onNext(documentsResponse ?: return)
        }
    }

    private fun loadDocuments(showLoading: Boolean) {
        // A new use case object is made for every request; carId is passed as given, even when
        // null.
        val request: DocumentsUseCase = DocumentsUseCase(maintenanceService)

        if (showLoading) {
            loadingSubject.onNext(true)
        }

        executor.execute(
            request,
            DocumentsUseCase.DocumentsRequestValues(
                loginManager.getKey(),
                loginManager.getUserLanguage(),
                carId
            ),
            object : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {
                override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
                    // A null value replaces the cache with null, sets noEntries to true and emits
                    // nothing, so the list on screen stays as it was.
                    documentsResponse = response.value as DocumentsResponse?
                    noEntries = documentsResponse?.data?.isEmpty() ?: true

                    documentsResponse?.let {
                        documentsSubject.onNext(it)
                    }

                    loadingSubject.onNext(false)
                }

                // Errors leave the cached response and the current list untouched and only clear
                // the loading flag.
                override fun onError(throwable: Throwable?) {
                    loadingSubject.onNext(false)
                }
            })
    }

    public override fun onCleared() {
        super.onCleared()
        // Disposes the init subscription, so later responses no longer reach itemsSubject.
        disposables.clear()
    }
}
