/*
 * Fetches car and beacon marker data from the repository for the given group ids and reshapes the
 * raw result into a MapMarkersWrapper holding car details and beacon details. fetch unpacks Params
 * and delegates to loadMarkers. mapResult expects a successful result to carry a list whose first
 * element is the car response and whose second is the live tag response. It passes errors through
 * with the same exception.
 */
package unnamed

import com.lanmenia.app.base.usecase.BaseUpdaterUseCaseWithInitialDelay
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.BeaconDetails
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.MapMarkersWrapper
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.bletags.struct.GetLiveListRe
import com.lanmenia.backend_api.generated.bletags.struct.TagLiveLocation
import com.lanmenia.backend_api.generated.carsfilter.struct.GetArrayRe
import com.lanmenia.backend_api.generated.carsfilter.struct.Item

class GetCarsMarkersUseCase(private val carRepository: CarRepository) : BaseUpdaterUseCaseWithInitialDelay() {

    public override suspend fun fetch(param: Any?): ApiResult {
        // The param must be a Params; null or any other type makes the cast fail.
        return loadMarkers(param as Params)
    }

    override fun mapResult(apiResult: ApiResult): ApiResult {
        if (apiResult is ApiResult.Success) {
            val list = apiResult.data as List<*>
            // A missing or differently typed element yields no cars rather than an error. For
            // example, a list holding only a GetArrayRe with two items gives two details and zero
            // beacons.
            val re = list.getOrNull(0) as? GetArrayRe
            val itemsList = re?.items
            val detailList: List<Detail> = if (itemsList != null) {
                val details = ArrayList<Detail>()
                val it: Iterator<Item> = itemsList.iterator()
                while (it.hasNext()) {
                    val item = it.next()
                    val detail = Detail()
                    detail.id = item.id.toString()
                    detail.icon = item.icon
                    detail.carShortcut = item.iconText
                    detail.label = item.label
                    detail.nr = item.number
                    detail.state = item.state
                    val coords = item.position.coords
                    // An item without coordinates is placed at 0.0, 0.0 instead of being skipped.
                    detail.lat = coords?.lat?.toDouble() ?: 0.0
                    detail.lng = coords?.lng?.toDouble() ?: 0.0
                    detail.direction = item.position.direction.toString()
                    details.add(detail)
                }
                details
            } else {
                ArrayList<Detail>()
            }

            val liveListRe = list.getOrNull(1) as? GetLiveListRe
            val tags = liveListRe?.tags
            val tagsValuesList = tags?.values
            val beaconDetailsList: List<BeaconDetails> = if (tagsValuesList != null) {
                val beaconDetails = ArrayList<BeaconDetails>()
                val tagIterator: Iterator<TagLiveLocation> = tagsValuesList.iterator()
                while (tagIterator.hasNext()) {
                    beaconDetails.add(BeaconDetails(tagIterator.next()))
                }
                beaconDetails
            } else {
                ArrayList<BeaconDetails>()
            }

            // The third wrapper argument is always null here.
            return ApiResult.Success(MapMarkersWrapper(detailList, beaconDetailsList, null))
        } else if (apiResult is ApiResult.Error) {
            return ApiResult.Error(apiResult.exception)
        } else {
            // Any ApiResult other than Success or Error is rejected by throwing.
            throw NoWhenBranchMatchedException()
        }
    }

    suspend fun loadMarkers(params: Params) = carRepository.fetchMarkers(params.groupIds, params.fetchBeacons)

    data class Params(val groupIds: List<*>, val fetchBeacons: Boolean)
}
