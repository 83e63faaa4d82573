package unnamed

/**
 * A column of the behaviour table: its title, whether it is one of the fixed (wide) columns
 * (overall, distance, time, fuel) rather than a metric, and its position.
 */
class MetricHeader(val text: String, val isFixed: Boolean, val pos: Int)
