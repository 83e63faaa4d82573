/*
 * Process-wide holder of the last vehicle search. save updates both fields and sends a
 * SearchRequest sorted by "car_number" through the app's socket manager.
 */
package unnamed

import com.lanmenia.app.app.App

/**
 * The vehicle search last set by the user; saving it sends the search over the JSON socket, whose
 * answer comes back as the socket's search response.
 */
object SearchPreferences {
    /**
     * Assigning these fields directly stores them without sending anything; only save sends a
     * request.
     */
    var statusFilter: String? = null
    var searchPhrase: String? = null

    fun save(statusFilter: String?, searchPhrase: String?) {
        this.statusFilter = statusFilter
        this.searchPhrase = searchPhrase
        App.instance.socketManager.sendRequest(SearchRequest().also {
            it.sortKey = "car_number"
            it.statusFilter = statusFilter
            it.searchPhrase = searchPhrase
        })
    }
}
