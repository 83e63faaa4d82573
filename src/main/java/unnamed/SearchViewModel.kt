/*
 * Holds the query in MutableLiveData, starting at "", and exposes it read-only, so only setQuery
 * can change it.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The messaging search query, shared by the messaging tab and its lists.
 */
class SearchViewModel : ViewModel() {
    private val query = MutableLiveData("")
    val searchQuery: LiveData<String> = query

    fun setQuery(text: String) {
        // setValue must run on the main thread. Observers are notified even when text equals the
        // current query.
        query.value = text
    }
}
