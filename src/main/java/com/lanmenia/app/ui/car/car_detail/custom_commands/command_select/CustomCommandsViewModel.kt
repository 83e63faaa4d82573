/*
 * Holds the state of the command-selection screen for one car: the fetched templates, a loading
 * flag, an optional error message and the chosen command's name. fetchCommandsList runs the
 * repository call in viewModelScope, so the request is cancelled when the view model is cleared.
 * It then publishes either the templates or the error, and clears the loading flag in both cases.
 */
package com.lanmenia.app.ui.car.car_detail.custom_commands.command_select

import androidx.lifecycle.LiveData
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.cars.devicecommands.struct.GetTemplatesRe
import com.lanmenia.backend_api.generated.cars.devicecommands.struct.Template
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CustomCommandsViewModel(val carId: Long) : ViewModel() {

    private val repository = CustomCommandsRepository()

    private val _selectedName = MutableLiveData<String>()
    val selectedName: LiveData<String>
        get() = _selectedName

    private val _templates = MutableLiveData<List<Template>>()
    val templates: LiveData<List<Template>>
        get() = _templates

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?>
        get() = _error

    fun setSelectedName(name: String) {
        _selectedName.value = name
    }

    fun clearError() {
        _error.value = null
    }

    fun fetchCommandsList() {
        // Prevents overlapping requests: while one is in flight, further calls return without
        // starting another.
        if (_loading.value == true)
            return

        _loading.value = true
        viewModelScope.launch {
            val res = repository.getCommands(carId)
            if (res is ApiResult.Success) {
                _templates.value = (res.data as GetTemplatesRe).templates
                _loading.value = false
            } else {
                _loading.value = false
                // Any non-success result is treated as ApiResult.Error and its exception text is
                // published.
                _error.value = (res as ApiResult.Error).exception
            }
        }
    }
}
