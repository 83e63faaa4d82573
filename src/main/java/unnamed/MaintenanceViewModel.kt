/*
 * Keeps each badge in a LiveData that starts false; the tabs set it after each list, and
 * onConnectionLost clears both, so a badge shows again only once its tab reports anew.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the maintenance tabs: whether the services and licences tabs may show their unread
 * badges (only while their lists have entries and the connection holds).
 */
class MaintenanceViewModel : ViewModel() {
    private val servicesBadge = MutableLiveData(false)
    private val licencesBadge = MutableLiveData(false)

    fun servicesBadgeVisible(): LiveData<Boolean> = servicesBadge

    fun licencesBadgeVisible(): LiveData<Boolean> = licencesBadge

    /** Set by the services tab after each list. */
    fun setHasEntries(hasEntries: Boolean) {
        // Assigning value calls LiveData.setValue, which throws off the main thread.
        servicesBadge.value = hasEntries
    }

    /** Set by the licences tab after each list. */
    fun setContentVisible(visible: Boolean) {
        licencesBadge.value = visible
    }

    fun onConnectionLost() {
        servicesBadge.value = false
        licencesBadge.value = false
    }
}
