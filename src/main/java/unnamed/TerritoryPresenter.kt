/*
 * Drives the territories screen. start loads the list through TerritoriesUseCase, keeps the
 * response, and gives the view sorted TerritoryItem rows or an empty-state placeholder. Item
 * clicks look the territory up in that kept response and open it for editing. Delete clicks run
 * RemoveTerritoryUseCase and drop the row from the view. Coming back from the add/edit screen with
 * RESULT_OK reloads everything. Every async callback first checks view.isActive, so a view that is
 * gone gets no updates, not even the loading indicator being hidden.
 */
package unnamed

import com.lanmenia.app.base.usecase.UseCaseHandler
import android.app.Activity.RESULT_OK
import com.livegps.R
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.TerritoriesResponse
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Territory
import java.util.Locale

class TerritoryPresenter(val view: TerritoriesView, private val territoryService: TerritoryService,
                         private val loginManager: LoginManager, val apiErrorHandler: ApiErrorHandler) : TerritoriesContract {

    private var territoriesResponse: TerritoriesResponse? = null

    /**
     * This runs before useCaseExecutor, deleteListener and ADD_EDIT_REQUEST_CODE below are
     * initialized, because Kotlin initializes members in the order they are declared.
     */
    init {
        view.setPresenter(this)
    }

    private val useCaseExecutor: UseCaseHandler = UseCaseHandler.getInstance()

    override val listener: OnItemClickListener
        get() = deleteListener

    override val requestCode: Int
        get() = ADD_EDIT_REQUEST_CODE


    /**
     * This listener opens the clicked territory. Removal goes through idClickListener, which every
     * TerritoryItem receives.
     */
    private val deleteListener = object : OnItemClickListener {
        override fun onItemClick(id: String) = handleItemClick(id)
    }

    private val ADD_EDIT_REQUEST_CODE = 1001

    private val idClickListener = object : OnDeleteListener {
        override fun onDelete(id: String) = handleDeleteClick(id)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode == ADD_EDIT_REQUEST_CODE && resultCode == RESULT_OK) {
            start()
        }
    }
    override fun start() {
        loadTerritories()
    }

    private fun handleItemClick(id: String) {
        openTerritory(id)
    }

    private fun handleDeleteClick(id: String) {
        deleteTerritory(id)
    }

    private fun handleLoadResult(response: ApiCallHandler.UseCaseResponse) {
        showTerritories(response)
    }

    fun openTerritory(id: String) {
        // Only the last loaded response is searched. Before the first load, or for an id it lacks,
        // nothing opens, and a territory deleted since that load is still found.
        val territory = territoriesResponse?.list?.find { it.id == id }
        if (territory != null && view.isActive()) {
            view.editTerritory(territory)
        }
    }

    fun showTerritories(response: ApiCallHandler.UseCaseResponse) {
        val listResponse = response.value as TerritoriesResponse
        territoriesResponse = listResponse
        val items = mutableListOf<BaseListItem>()

        // list is asserted non-null. Each row gets the inverse of isKilometer, the login time zone
        // and the delete listener.
        listResponse.list!!.sortedWith(TerritoryNameComparator()).forEach {
            items.add(TerritoryItem(it, !loginManager.isKilometer(), loginManager.timeZone, idClickListener))
        }

        if (items.isEmpty()) {
            items.add(EmptyTitleSubtitleItem(R.string.no_data, null, R.drawable.img_messages_empty, true))
        }

        view.showTerritories(items)
    }

    fun deleteTerritory(id: String) {
        view.showLoading(true)

        val useCase = RemoveTerritoryUseCase(territoryService)
        useCaseExecutor.execute(useCase, RemoveTerritoryUseCase.RequestValues(loginManager.getKey(), id), object : UseCase.Callback<ApiCallHandler.UseCaseResponse> {
            override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
                if (view.isActive()) {
                    view.showLoading(false)
                    view.showMessage(R.string.deleted)
                    // Only the row in the view is removed; territoriesResponse stays unchanged
                    // until the next load.
                    view.removeTerritory(id)
                }
            }

            override fun onError(e: Throwable) {
                if (view.isActive()) {
                    view.showLoading(false)
                    apiErrorHandler.handleError(e)
                }
            }
        })
    }

    fun loadTerritories() {
        view.showLoading(true)

        val territoriesUseCase = TerritoriesUseCase(territoryService)
        // Each call builds a fresh use case with the current login key, and nothing here cancels
        // an earlier request.
        useCaseExecutor.execute(territoriesUseCase, TerritoriesUseCase.RequestValues(loginManager.getKey()), object : UseCase.Callback<ApiCallHandler.UseCaseResponse> {
            override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
                if (view.isActive()) {
                    view.showLoading(false)
                    handleLoadResult(response)
                }
            }

            override fun onError(e: Throwable) {
                if (view.isActive()) {
                    view.showLoading(false)
                    apiErrorHandler.handleError(e)
                }
            }
        })


    }

    class TerritoryNameComparator : Comparator<Territory> {

        /**
         * Both names are normalized by StringMatcher and lowercased in the default locale before
         * StringComparator orders them, so the sort ignores case.
         */
        override fun compare(o1: Territory, o2: Territory): Int {
            val name = StringMatcher.normalize(o1.name).lowercase(Locale.getDefault())
            val nameToCompare = StringMatcher.normalize(o2.name).lowercase(Locale.getDefault())
            return StringComparator.compare(name, nameToCompare)
        }
    }
}
