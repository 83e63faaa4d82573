package unnamed

import java.io.Closeable

abstract class ViewModel {
    private val impl: CloseableManager? = CloseableManager()

    /**
     * Called when this ViewModel is cleared.
     */
    open fun onCleared() {}

    /**
     * Closeables are closed before onCleared runs.
     */
    internal fun clear() {
        if (impl != null) {
            impl.close()
        }
        onCleared()
    }

    /**
     * Add `closeable` under `key` so that it will be closed when this ViewModel is cleared.
     */
    fun addCloseable(key: String, closeable: AutoCloseable) {
        if (impl != null) {
            impl.addKeyedCloseable(key, closeable)
        }
    }

    /**
     * Add `closeable` that will be closed when this ViewModel is cleared.
     */
    open fun addCloseable(closeable: AutoCloseable) {
        if (impl != null) {
            impl.addCloseable(closeable)
        }
    }

    /**
     * Closeable is an AutoCloseable, so this overload goes to the same manager as the one above.
     */
    @Deprecated("Use the AutoCloseable overload.")
    open fun addCloseable(closeable: Closeable) {
        if (impl != null) {
            impl.addCloseable(closeable)
        }
    }

    /**
     * Returns the `closeable` previously added with the same `key`, or null if there is none.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : AutoCloseable> getCloseable(key: String): T? {
        return impl?.getCloseable(key) as T?
    }
}
