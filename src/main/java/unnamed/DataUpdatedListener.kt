/*
 * A single callback; implementers branch on the runtime type of the result.
 */
package unnamed

import com.lanmenia.app.ui.car.car_detail.domain.model.AppUpdaterResult

/**
 * Told by AppUpdater when one kind of cached data has been refreshed; the result's subtype says which.
 */
interface DataUpdatedListener {
    fun onDataUpdated(result: AppUpdaterResult)
}
