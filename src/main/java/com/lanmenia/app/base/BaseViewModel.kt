package com.lanmenia.app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Holds one immutable UI state; the screen renders every state set here.
 */
abstract class BaseViewModel<S : BaseViewModel.UiState>(initialState: S) : ViewModel() {

    abstract class UiState

    private val mutableState = MutableLiveData(initialState)
    val state: LiveData<S> = mutableState

    val currentState: S
        get() = mutableState.value!!

    protected fun setState(state: S) {
        mutableState.value = state
    }

    protected fun launchJob(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(block = block)

    /**
     * Cancels the running jobs; the scope stays usable for later ones.
     */
    fun cancelViewModelScope() {
        viewModelScope.coroutineContext.cancelChildren()
    }
}
