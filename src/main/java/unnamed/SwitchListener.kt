/*
 * Callback that SwitchItem calls with the switch's new checked state.
 */
package unnamed

/**
 * Told the new state when a switch row is flipped.
 */
interface SwitchListener {
    fun onCheckedChanged(isChecked: Boolean)
}
