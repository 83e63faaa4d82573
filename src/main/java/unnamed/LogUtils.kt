/*
 * Writes named log lines at FINE level to the logger from LoggerProvider and formats nanosecond
 * durations for display.
 */
package unnamed

internal object LogUtils {

    fun log(message: LogMessage, source: LogSource, name: String) {
        writeLog(message, source, name)
    }

    /**
     * Rounds to the nearest unit, with halves going away from zero; the 999500 thresholds move
     * values that would round to 1000 into the next unit, so 999499 ns gives "999 µs" and 999500
     * ns gives "1 ms". The result is right-aligned to six characters.
     */
    fun formatDuration(nanos: Long): String {
        val formatted: String
        if (nanos <= -999500000L) {
            formatted = "${(nanos - 500000000) / 1000000000} s "
        } else if (nanos <= -999500L) {
            formatted = "${(nanos - 500000) / 1000000} ms"
        } else if (nanos <= 0L) {
            formatted = "${(nanos - 500) / 1000} µs"
        } else if (nanos < 999500L) {
            formatted = "${(nanos + 500) / 1000} µs"
        } else if (nanos < 999500000L) {
            formatted = "${(nanos + 500000) / 1000000} ms"
        } else {
            formatted = "${(nanos + 500000000) / 1000000000} s "
        }
        return java.lang.String.format("%6s", formatted)
    }

    fun writeLog(message: LogMessage, source: LogSource, name: String) {
        val logger = LoggerProvider.getLogger()
        val borderString = source.getLabel()
        logger.fine(borderString + " " + String.format("%-22s", name) + ": " + message.getName())
    }

}
