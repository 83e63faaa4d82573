/*
 * Fetches drivers for a key by building a Retrofit call through CarApi and passing it to
 * ApiCallHandler, which reports to the inherited useCaseCallback.
 */
package unnamed

import com.lanmenia.app.ui.menu.menu_messages.fragments.contacts.domain.models.UpdateDriversResponse
import retrofit2.Call

class UpdateDriversUseCase constructor(private val carService: CarApi) :
    UseCase() {

    override fun executeUseCase(requestValues: UseCase.RequestValues) {
        // Casting throws ClassCastException for any other RequestValues type.
        execute(requestValues as RequestValues)
    }

    fun execute(requestValues: RequestValues) {
        val call: Call<UpdateDriversResponse> = carService.getDrivers(requestValues.key)
        ApiCallHandler.execute(call, useCaseCallback)

    }

    class RequestValues constructor(val key: String) : UseCase.RequestValues
}
