package unnamed

import kotlin.ranges.ClosedFloatingPointRange

/**
 * Range information of a progress bar: the [current] value, its [range] and the number of [steps].
 *
 * @param current must not be NaN
 * @param range the range the current value belongs to
 * @param steps number of steps, 0 by default
 */
class ProgressRangeInfo(val current: Float, val range: ClosedFloatingPointRange<Float>, val steps: Int = 0) {
    init {
        // NaN never equals itself, so equals would fail even between two instances built from the
        // same values.
        require(!current.isNaN()) { "current must not be NaN" }
    }

    override fun equals(other: Any?) = if (this === other) {
            true
        } else if (other !is ProgressRangeInfo) {
            false
        } else if (current != other.current) {
            false
        } else if (range != other.range) {
            false
        } else {
            steps == other.steps
        }

    override fun hashCode(): Int {
        var result = current.hashCode()
        // Combines the same three fields that equals compares, so equal instances hash alike.
        result = 31 * result + range.hashCode()
        result = 31 * result + steps.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProgressBarRangeInfo(current=" + current + ", range=" + range + ", steps=" + steps + ')'
    }

    companion object {

        /**
         * Default instance with current value 0 and the range 0f..0f.
         */
        val default = ProgressRangeInfo(0f, 0f..0f)
    }
}
