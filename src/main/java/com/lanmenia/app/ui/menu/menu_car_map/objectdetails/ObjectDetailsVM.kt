/*
 * Loads and holds the custom column values for the object details sheet. loadObjectInfo runs the
 * repository fetch in viewModelScope and publishes to details only on success. Failures are
 * ignored, so details keeps its previous value, or stays unset.
 */
package com.lanmenia.app.ui.menu.menu_car_map.objectdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanmenia.app.base.AppViewModel
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.g.struct.CustomColumn__Value
import com.lanmenia.backend_api.generated.objects.struct.GetCustomColumnsRe
import kotlinx.coroutines.launch

class ObjectDetailsVM : AppViewModel() {

    private val repository = ObjectDetailsRepository()

    // ── Public State ──────────────────────────────────────────────
    private val _details = MutableLiveData<List<CustomColumn__Value>>()
    val details: LiveData<List<CustomColumn__Value>> = _details

    fun loadObjectInfo(id: Int) {
        // viewModelScope runs on the main thread, so assigning value directly below is allowed.
        viewModelScope.launch {
            val result = repository.fetchObjectDetails(id)

            if (result is ApiResult.Success) {
                val data = result.data as GetCustomColumnsRe
                // Keeps only "text" and "date" columns. If none match, an empty list is posted,
                // which the fragment ignores.
                data.items
                    .filter { it.type == "text" || it.type == "date" }
                    .let { _details.value = it }
            }
        }
    }
}
