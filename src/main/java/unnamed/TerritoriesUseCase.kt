/*
 * Loads territories: executeUseCase narrows the generic request values and passes the service
 * call, built from the key and the fixed argument 1, to ApiCallHandler with this use case's
 * callback.
 */
package unnamed

import com.lanmenia.app.ui.menu.menu_car_map.domain.model.TerritoriesResponse

class TerritoriesUseCase(val territoryService: TerritoryService) :
    UseCase() {

    override fun executeUseCase(requestValues: UseCase.RequestValues) {
        // Request values of any other type throw ClassCastException here.
        loadTerritories(requestValues as RequestValues)
    }

    fun loadTerritories(requestValues: RequestValues) {
        ApiCallHandler.execute(
            territoryService.getTerritories(
                requestValues.key,
                1
            ), getUseCaseCallback()
        )
    }

    class RequestValues(val key: String) : UseCase.RequestValues

}
