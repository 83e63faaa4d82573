/*
 * Fetches a fuel-tank summary for a key and a date range. It asks carService for the call and
 * hands it, together with the use-case callback, to ApiCallHandler.execute.
 */
package unnamed

import com.lanmenia.app.ui.menu.menu_fuel.domain.model.FuelTanksSummaryResponse

class GetFuelTanksSummaryUseCase(private val carService: CarApi) : UseCase() {

    fun fetchSummary(requestValues: FuelTanksRequestValues) {
        val call = carService.getFuelTanksSummary(requestValues.key, requestValues.startDate, requestValues.endDate)
        ApiCallHandler.execute(call, getUseCaseCallback())
    }

    override fun executeUseCase(requestValues: UseCase.RequestValues) {
        // Request values of any other type fail this cast.
        fetchSummary(requestValues as FuelTanksRequestValues)
    }

    class FuelTanksRequestValues(val key: String, val startDate: String, val endDate: String): UseCase.RequestValues
}
