/*
 * Use case that uploads a multipart file for a car. executeUseCase receives the request values,
 * and sendFile passes the call built by uploadProfileImage, together with the shared
 * useCaseCallback, to ApiCallHandler.
 */
package unnamed

import okhttp3.MultipartBody
import com.lanmenia.app.ui.maintenance.maintenance_detail.fragments.car.domain.model.SendFileResponse

class SendFileUseCase(private val maintenanceService: MaintenanceService) : UseCase() {

    /**
     * Request values with all necessary parameters for sending file
     */
    class SendFileRequestValues(val key: String, val carId: String, val file: MultipartBody.Part) : UseCase.RequestValues

    /**
     * Send a file
     */
    private fun sendFile(requestValues: SendFileRequestValues) {
        ApiCallHandler.execute(maintenanceService.uploadProfileImage(requestValues.key, requestValues.carId, requestValues.file), useCaseCallback)
    }

    override fun executeUseCase(requestValues: UseCase.RequestValues) {
        // Any other RequestValues type throws ClassCastException here.
        sendFile(requestValues as SendFileRequestValues)
    }
}
