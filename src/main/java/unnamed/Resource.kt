/*
 * SingleEvent is the same class under another name. handled belongs to the instance, so when two
 * observers share one instance only the first to ask gets data.
 */
package unnamed

/**
 * A value handed to LiveData observers as a one-time event: getContentIfNotHandled gives it the first
 * time only, so a re-registered observer does not act on it again; data always gives it.
 */
open class Resource<out T>(val data: T) {
    private var handled = false

    /**
     * Later calls return null, and so does the first call when data is null.
     */
    fun getContentIfNotHandled(): T? = if (handled) null else data.also { handled = true }
}

typealias SingleEvent<T> = Resource<T>
