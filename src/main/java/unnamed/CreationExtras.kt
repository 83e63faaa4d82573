/*
 * Sealed holder of extras looked up by Key; the Empty object answers every lookup with null.
 */
package unnamed

sealed class CreationExtras {
    val elements: MutableMap<Key, Any?> = mutableMapOf()


    abstract operator fun <T : Any> get(key: Key): T?


    object Empty : CreationExtras() {
        override fun <T : Any> get(key: Key): T? {
            return null
        }
    }

    interface Key
}
