/*
 * Sends a territory save request built from Params, and reports its outcome through the inherited
 * useCaseCallback.
 */
package unnamed

/** Saves a territory (a new one, or the one with the "id" field): name, points and group go as [Params.fields]. */
class SaveGroupUseCase(private val territoryService: TerritoryService) : UseCase() {

    class Params(val key: String, val fields: Map<String, String>) : UseCase.RequestValues

    override fun executeUseCase(requestValues: UseCase.RequestValues?) {
        // A null or non-Params argument throws at this cast.
        val params = requestValues as Params
        ApiCallHandler.execute(territoryService.saveTerritory(params.key, params.fields), useCaseCallback)
    }
}
