/*
 * Holds listeners in a list and notifies them newest first. Walking the indices backwards lets a
 * listener remove itself during onNotify without skipping any other listener.
 */
package unnamed

class ListenerRegistry2 {

    private val listeners = mutableListOf<RegisteredListener>()

    fun addListener(listener: RegisteredListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: RegisteredListener) {
        listeners.remove(listener)
    }

    fun notifyListeners() {
        for (i in listeners.lastIndex downTo 0)
            listeners[i].onNotify()
    }
}
