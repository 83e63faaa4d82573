/*
 * Lets the UI set a conversation's favorite flag: each call launches a coroutine in viewModelScope
 * that awaits the repository and turns its ApiResult into one UiEvent on eventFlow.
 */
package com.lanmenia.app.feature.messaging.conversations.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanmenia.backend_api.ApiResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ConversationOptionsVM(
) : ViewModel() {

    private val repository = ConversationOptionsRepository()

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until active collectors have taken it.
     */
    private val eventChannel = MutableSharedFlow<UiEvent>()
    val eventFlow: SharedFlow<UiEvent> = eventChannel.asSharedFlow()

    sealed class UiEvent {
        data object SuccessEvent : UiEvent()
        data class ErrorEvent(val translatedErrorMsg: String) : UiEvent()
    }
    fun setFavorite(conversationId: Int, isFavorite: Boolean) {
        viewModelScope.launch {
            when (val result = repository.setFavorite(conversationId, isFavorite)) {

                is ApiResult.Success -> {
                    eventChannel.emit(UiEvent.SuccessEvent)
                }

                is ApiResult.Error -> {
                    // The repository's Error already holds a translated string, which is passed
                    // through as the message.
                    eventChannel.emit(UiEvent.ErrorEvent(result.exception))
                }
            }

        }
    }

}
