/*
 * Asks the repository for a route between two destination items and turns the result list into one
 * success or error. perform copies the origin and destination coordinates into new Point objects.
 * transformResult then looks only at the first element of a successful result.
 */
package unnamed

import com.lanmenia.app.base.usecase.BaseUseCaseWithParams
import com.lanmenia.app.ui.distance_measurement.destination_search.DestinationItem
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.g.struct.Point
import com.lanmenia.backend_api.generated.routes.struct.GetDirectionsRe

class GetDirectionUseCase(private val repository: RoutesRepository) : BaseUseCaseWithParams() {

    override suspend fun perform(arg: Any?): ApiResult {
        // A null arg passes this cast and then fails at params!!; an arg of any other type fails
        // the cast.
        val params = arg as Params?
        val origin = Point().apply {
            lat = params!!.origin.location.lat
            lng = params.origin.location.lng
        }

        val destination = Point().apply {
            lat = params!!.destination.location.lat
            lng = params.destination.location.lng
        }

        return repository.getRoute(origin, destination)
    }

    override fun transformResult(result: ApiResult): ApiResult {
        return when(result){
            is ApiResult.Success -> {
                // Only element 0 is read, so an empty list throws IndexOutOfBoundsException. A
                // GetDirectionsRe becomes Success, an EmptyResult becomes an Error carrying its
                // message, and anything else becomes a generic Error.
                val res = (result.data as List<*>)[0]
                when(res){
                    is GetDirectionsRe -> {
                        ApiResult.Success(res)
                    }
                    is EmptyResult -> {
                        ApiResult.Error(res.message)
                    }
                    else -> {
                        ApiResult.Error("")
                    }
                }

            }
            is ApiResult.Error ->{
                // Errors are rewrapped from their exception.
                ApiResult.Error(result.exception)
            }
        }
    }

    data class Params(
            val origin: DestinationItem,
            val destination: DestinationItem
    )
}
