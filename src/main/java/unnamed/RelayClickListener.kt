/*
 * active is the current state, so the listener works out the new state itself.
 */
package unnamed

/** Click on a relay row's button, with the relay's id, its current state and whether it needs a password. */
interface RelayClickListener {
    fun onRelayClick(relayId: Int, active: Boolean, needsPassword: Boolean)
}
