/*
 * Holds the UI state for sending one custom command to a car and for showing how its last run
 * went. setCommandTarget has to be called before loadLastCommandInfo or sendCommand, because both
 * read carId and commandId. Each request runs in viewModelScope, calls SendCommandRepository, and
 * turns the returned task into a LastCommandSummary holding the translated status and a time
 * formatted in the injected time zone. "-" stands in for any missing part. Failures are posted to
 * errorMessage, which the UI empties through clearError.
 */
package com.lanmenia.app.ui.car.car_detail.custom_commands.command_send

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanmenia.app.utils.DateUtil
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.cars.devicecommands.struct.CreateTaskRe
import com.lanmenia.backend_api.generated.cars.devicecommands.struct.GetTaskRe
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.LastCommandSummary
import unnamed.translate
import java.util.Date
import java.util.TimeZone

class SendCommandViewModel(private val timeZone: TimeZone) : ViewModel() {

    private val repository = SendCommandRepository()

    private val commandInfoLoadingMutable = MutableLiveData<Boolean>()
    val commandInfoLoading: LiveData<Boolean> = commandInfoLoadingMutable
    private val commandInfoMutable = MutableLiveData<LastCommandSummary?>()
    val commandInfo: LiveData<LastCommandSummary?> = commandInfoMutable
    private val errorMessageMutable = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> = errorMessageMutable
    fun clearError() {
        errorMessageMutable.value = null
    }

    private val sendingMutable = MutableLiveData<Boolean>()
    val sending: LiveData<Boolean> = sendingMutable

    fun loadLastCommandInfo() {
        val loading = commandInfoLoading.value
        // Skips the call while a load is already in flight, so repeated taps don't start parallel
        // requests. The flag is cleared in both result branches.
        if (loading == true) {
            return
        }
        commandInfoLoadingMutable.value = true
        viewModelScope.launch {
            val getTaskRs = repository.getLastCommandInfo(carId, commandId)
            if (getTaskRs is ApiResult.Success) {

                val task = (getTaskRs.data as GetTaskRe).task
                val statusText = task?.status?.translate() ?: "-"
                val lastActionTimeText = task?.statusUpdatedAt?.gmt.let { DateUtil.formatGmtDateTime(it, timeZone)} ?: "-"

                commandInfoMutable.value = LastCommandSummary(statusText, lastActionTimeText)
                commandInfoLoadingMutable.value = false
            } else {
                commandInfoLoadingMutable.value = false
                // Any result other than Success is treated as ApiResult.Error, and its exception
                // value is shown as the message text.
                errorMessageMutable.value = (getTaskRs as ApiResult.Error).exception
            }
        }
    }

    private var commandId: String = ""
    private var carId: Long = 0L
    /**
     * Unlike loadLastCommandInfo there is no in-flight guard here. sending stays true until the
     * coroutine below ends.
     */
    fun sendCommand() {
        sendingMutable.value = true
        val startTimestamp = Date().time
        viewModelScope.launch {
            val taskRs = repository.sendCommand(carId, commandId)
            if(taskRs is ApiResult.Success) {
                val task = (taskRs.data as CreateTaskRe).task
                val statusText = task?.status?.translate() ?: "-"
                val lastActionTimeText = task?.statusUpdatedAt?.gmt.let { DateUtil.formatGmtDateTime(it, timeZone)} ?: "-"
                commandInfoMutable.value = LastCommandSummary(statusText, lastActionTimeText)
                // A "finished" status also posts a translated success text on the errorMessage
                // channel, so the UI shows it the same way as an error.
                if(task?.status == "finished") {
                    errorMessageMutable.value = "command_sent_success".translate()
                }
            } else  {
                errorMessageMutable.value = (taskRs as ApiResult.Error).exception
            }

            val timestampNow = Date().time
            val diff = timestampNow - startTimestamp
            // If the request took between 1 and 1000 ms, it waits that same time again before
            // clearing sending. For example, a 300 ms request clears it about 600 ms after the
            // start, while a 1500 ms request clears it at once.
            if(0 < diff && diff <= 1000) {
                delay(diff)
            }
            sendingMutable.value = false
        }
    }

    fun setCommandTarget(carId: Long, commandId: String) {
        this.carId = carId
        this.commandId = commandId
    }

    /**
     * Only the target and the summary are cleared. The loading, sending and error values keep
     * their current state.
     */
    fun reset() {
        commandInfoMutable.value = null
        commandId = ""
        carId = 0
    }
}
