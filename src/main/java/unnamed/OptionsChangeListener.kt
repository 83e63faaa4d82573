/*
 * Only the all-checked state arrives, not which option changed.
 */
package unnamed

/** Told by MultiOptionAdapter after each toggle whether every option is now checked. */
interface OptionsChangeListener {
    fun onAllCheckedChanged(checked: Boolean)
}
