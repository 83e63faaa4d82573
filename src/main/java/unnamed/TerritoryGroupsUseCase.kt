/*
 * Fetches territory groups for the request's key through TerritoryService and hands the call to
 * ApiCallHandler with the use case callback; other request types fail the cast.
 */
package unnamed

class TerritoryGroupsUseCase(private val territoryService: TerritoryService) : UseCase() {

    fun fetchTerritoryGroups(requestValues: TerritoryGroupsRequest) {
        val call = territoryService.getTerritoryGroups(requestValues.key)
        ApiCallHandler.execute(call, useCaseCallback)
    }

    override fun executeUseCase(requestValues: UseCase.RequestValues?) {
        fetchTerritoryGroups(requestValues as TerritoryGroupsRequest)
    }

    class TerritoryGroupsRequest(val key: String) : UseCase.RequestValues
}
