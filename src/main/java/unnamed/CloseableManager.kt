/*
 * Collects AutoCloseables, some under string keys, and closes them when close() is called;
 * anything added after that is closed at once instead of stored. The volatile closed flag is read
 * outside the lock, while the collections are touched only under it.
 */
package unnamed

class CloseableManager {
    @Volatile
    private var closed = false
    private val lock = Any()
    private val keyedCloseables = LinkedHashMap<String, AutoCloseable>()
    private val closeables = LinkedHashSet<AutoCloseable>()

    fun addCloseable(closeable: AutoCloseable) {
        if (closed) {
            closeQuietly(closeable)
        } else {
            synchronized(lock) { closeables.add(closeable) }
        }
    }

    fun addKeyedCloseable(key: String, closeable: AutoCloseable) {
        if (closed) {
            closeQuietly(closeable)
        } else {
            val oldCloseable = synchronized(lock) {
                keyedCloseables.put(key, closeable)
            }
            // Closes the entry this key replaced, outside the lock; with no earlier entry, put
            // returns null and nothing is closed.
            closeQuietly(oldCloseable)
        }
    }

    fun close() {
        if (closed) return
        closed = true
        synchronized(lock) {
            keyedCloseables.values.forEach { closeQuietly(it) }
            closeables.forEach { closeQuietly(it) }
            closeables.clear()
        }
    }

    /**
     * A null closeable is skipped; an exception from close() is rethrown wrapped in a
     * RuntimeException.
     */
    private fun closeQuietly(closeable: AutoCloseable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    fun getCloseable(key: String): AutoCloseable? {
        return synchronized(lock) { keyedCloseables[key] }
    }
}
