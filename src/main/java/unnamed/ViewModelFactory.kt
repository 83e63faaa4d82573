/*
 * Builds ViewModels from a map of classes to providers, and throws when no provider fits the
 * requested class.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(private val creators: Map<Class<*>, Provider<ViewModel>>) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact class match is tried first. The fallback scan follows the map's iteration
        // order, so if several keys qualify, the first one wins.
        var creator = creators[modelClass]
        if (creator == null) {
            // Fall back to the first registered class that modelClass can be assigned from
            creator = creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            if (creator == null) {
                throw IllegalArgumentException("Unknown ViewModel class $modelClass")
            }
        }
        // Each call asks the provider for an instance, and any failure it throws is rethrown
        // wrapped in RuntimeException.
        return try {
            creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

    }
}
