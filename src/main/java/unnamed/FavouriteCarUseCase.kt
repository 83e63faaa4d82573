/*
 * Sends the request that sets a car's favourite value for a key, and the base UseCase callback
 * receives the result.
 */
package unnamed

import com.lanmenia.app.ui.car.car_detail.domain.model.FavouriteResponse

class FavouriteCarUseCase(private val carService: CarApi) :
    UseCase() {

    override fun executeUseCase(requestValues: UseCase.RequestValues) {
        // Passing any other RequestValues type fails this cast with a ClassCastException.
        requestFavourite(requestValues as RequestValues)
    }

    fun requestFavourite(requestValues: RequestValues) {
        val favouriteCall = carService.setFavourite(
            requestValues.getKey(), requestValues.getCarId(), requestValues.getFavourite()
        )
        // ApiCallHandler runs the call and reports its outcome to the callback taken from the base
        // class.
        ApiCallHandler.execute(favouriteCall, getUseCaseCallback())
    }

    class RequestValues(
        private val key: String,
        private val carId: String,
        private val favourite: Int
    ) : UseCase.RequestValues {

        fun getCarId(): String {
            return carId
        }

        fun getKey(): String {
            return key
        }

        fun getFavourite(): Int {
            return favourite
        }
    }
}
