/*
 * Manages one live camera stream: setCamera builds the request parameters, starts the retry
 * pipeline and fetches the stream URL, which is published through url. Failed fetches are tried
 * once more before the message goes to errors. Player errors build up in errorCount until a
 * timeout or the threshold turns them into an error event, and each non-zero count passes through
 * a one-second throttle before being emitted on retries. changeQuality toggles the quality and
 * fetches again, and onDestroy stops the stream; both do nothing until setCamera has been given a
 * camera.
 */
package com.lanmenia.app.ui.cameras

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.PlaybackException
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.CameraMapped
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.GetLiveStreamUrlUseCase
import unnamed.StopLiveStreamUseCase

class CameraViewModel(
    private val getCameraUrl: GetLiveStreamUrlUseCase,
    private val stopCameraStream: StopLiveStreamUseCase
) : ViewModel() {

    /**
     * Set only by setCamera with a non-null camera; fetchUrl dereferences it, and changeQuality
     * mutates it in place.
     */
    private var params: GetLiveStreamUrlUseCase.Params? = null

    private val urlState = MutableStateFlow<String?>(null)

    val url: StateFlow<String?> = urlState

    private val errorEvents = MutableSharedFlow<String>()

    val errors: SharedFlow<String> = errorEvents

    private val retryRequests = MutableSharedFlow<Int>()

    val retries: SharedFlow<Int> = retryRequests

    /**
     * Attempts since the last success or reported failure, shared across the recursive fetchUrl
     * calls.
     */
    private var retryCount = 0

    private val qualityLabelState = MutableStateFlow<String?>(null)

    val qualityLabel: StateFlow<String?> = qualityLabelState

    private fun initRetryFlow() {
        var lastRetry = 0L
        viewModelScope.launch {
            errorCount
                .filterNot { it == 0 }
                .onEach {
                    // Throttle retries so that they are at least THROTTLING_TIMEOUT apart
                    val now = System.currentTimeMillis()
                    // lastRetry takes the arrival time before the wait: a value arriving 300 ms
                    // after the previous one gives delta 300 and waits 700 ms, while the first has
                    // lastRetry 0 and does not wait.
                    val delta = now - lastRetry
                    lastRetry = now
                    if (delta < THROTTLING_TIMEOUT) delay(THROTTLING_TIMEOUT - delta)
                }
                .collect { retryRequests.emit(it + 1) }
        }
    }

    /**
     * Reset to 0 when the view becomes active or an error is reported; that 0 is filtered out of
     * the retry pipeline.
     */
    private val errorCount = MutableStateFlow(0)

    fun setCamera(camera: CameraMapped?) {
        camera ?: return
        params = GetLiveStreamUrlUseCase.Params(
            id = camera.id, integrationId = camera.integrationId, channelId = camera.channelId,
            type = camera.type, qualityType = 0
        )
        initRetryFlow()
        fetchUrl()
    }

    fun onDestroy() {
        val p = params ?: return
        stopCameraStream(p) {}
    }

    /** Switches the stream between quality 0 (HD) and 1 (SD) and asks for its URL again. */
    fun changeQuality() {
        val p = params ?: return
        p.qualityType = 1 - p.qualityType
        qualityLabelState.value = if (p.qualityType == 0) "HD" else "SD"
        fetchUrl()
    }

    fun onActiveChanged(isActive: Boolean) {
        if (isActive) resetErrorCount()
    }

    fun onPlayerError(error: PlaybackException) {
        // Timeouts are reported at once; other errors count up, and the one arriving when the
        // count is already 10 is reported and resets it.
        if (
            errorCount.value >= ERRORS_THRESHOLD ||
            error.errorCode == PlaybackException.ERROR_CODE_TIMEOUT ||
            error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT
        ) {
            resetErrorCount()
            onError("${error.errorCode} ${error.localizedMessage}")
        } else {
            errorCount.value++
        }
    }

    private fun fetchUrl() {
        // Incremented before each attempt: the first failure leaves 1, not above 1, so the URL is
        // fetched again; a second failure gives 2 and is reported.
        retryCount++

        viewModelScope.launch {
            getCameraUrl(params!!) { result ->
                result.fold(
                    {
                        retryCount = 0
                        onUrl(it as String)
                    },
                    {
                        if (retryCount > RETRY_THRESHOLD) {
                            retryCount = 0
                            onError(it)
                        } else {
                            fetchUrl()
                        }
                    }
                )
            }
        }
    }

    private fun onUrl(uri: String) {
        urlState.value = uri
    }

    private fun resetErrorCount() {
        errorCount.value = 0
    }

    private fun onError(message: String) {
        viewModelScope.launch {
            errorEvents.emit(message)
        }
    }

    companion object {
        private const val RETRY_THRESHOLD = 1
        private const val THROTTLING_TIMEOUT = 1000L
        private const val ERRORS_THRESHOLD = 10
    }
}
