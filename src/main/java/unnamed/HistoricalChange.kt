/*
 * Holds one past sample as an uptime timestamp and a position, plus an original position that
 * stays Offset.Unspecified unless the three-argument constructor supplies it.
 */
package unnamed

class HistoricalChange {

    val uptimeMillis: Long
    val position: Offset
    var originalPosition: Offset = Offset.Unspecified
        private set

    constructor(uptimeMillis: Long, position: Offset) {
        this.uptimeMillis = uptimeMillis
        this.position = position
    }

    constructor(uptimeMillis: Long, position: Offset, originalPosition: Offset) {
        this.uptimeMillis = uptimeMillis
        this.position = position
        this.originalPosition = originalPosition
    }

    /**
     * originalPosition is left out of this text.
     */
    override fun toString(): String {
        return "HistoricalChange(uptimeMillis=$uptimeMillis, position=$position)"
    }
}
