package unnamed

/**
 * Wrapping Int to define off/on states.
 *
 * @property ON indicates that switch is turned on
 * @property OFF indicates that switch is turned off
 */
@JvmInline
public value class SwitchState private constructor(
    private val value: Int
) {
    /**
     * The constructor is private, so OFF (0) and ON (1) are the only possible values.
     */
    public companion object {
        /**
         * Indicates that the switch is turned off.
         */
        public val OFF: SwitchState = SwitchState(0)

        /**
         * Indicates that the switch is turned on.
         */
        public val ON: SwitchState = SwitchState(1)
    }
}
