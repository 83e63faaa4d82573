/*
 * Asks TerritoryService to remove a territory by key and id, and hands the resulting call to
 * ApiCallHandler with the inherited useCaseCallback.
 */
package unnamed

import com.lanmenia.app.ui.settings.settings_territories.domain.model.RemoveTerritoryResponse

class RemoveTerritoryUseCase(private val territoryService: TerritoryService) : UseCase() {

    class RequestValues (val key: String, val id: String) : UseCase.RequestValues

    fun removeTerritory(requestValues: RequestValues) {
            val getNewsCall = territoryService.removeTerritory(requestValues.key, requestValues.id)
            ApiCallHandler.execute(getNewsCall, useCaseCallback )

    }


    override fun executeUseCase(requestValues: UseCase.RequestValues?) {
       // Needs a non-null RequestValues of this class; null throws, and another type fails the
       // cast.
       removeTerritory(requestValues!! as RequestValues)
    }


}
