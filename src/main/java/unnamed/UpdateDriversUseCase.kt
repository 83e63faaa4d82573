package unnamed

import com.lanmenia.app.ui.menu.menu_messages.fragments.contacts.domain.models.UpdateDriversResponse

class UpdateDriversUseCase constructor(private val carService: CarService) :
    UseCase<UpdateDriversUseCase.RequestValues>() {

    override fun executeUseCase(requestValues: RequestValues) {
        execute(requestValues)
    }

    /**
     * Sends the key to the driver update call and queues it; the outcome reaches the use case
     * callback, not the caller.
     */
    fun execute(requestValues: RequestValues) {
        val call: ApiCall<UpdateDriversResponse> = carService.updateDrivers(requestValues.key)
        UseCaseRunner.CallExecutor.enqueue(call, useCaseCallback)

    }

    class RequestValues constructor(val key: String) : UseCase.RequestValues
}
