package unnamed

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class MaintenanceUpdateRequestValues(val params: HashMap<String, String?>, val fields: Map<String, String>, val filesList: List<MultipartBody.Part?>) : UseCase.RequestValues {
    /**
     * Wraps each text field as a form-data part under the same key. params and filesList are
     * not included.
     */
    fun buildFieldValues(): HashMap<String, RequestBody?> = fields
        .map { entry ->
            entry.key to entry.value.toRequestBody(MultipartBody.FORM)
        }
        .toMap(HashMap())
}
