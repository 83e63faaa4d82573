/*
 * Forwards each java.util.logging record to LogSink with its logger name, priority, message and
 * throwable.
 */
package unnamed

import java.util.logging.Handler
import java.util.logging.LogRecord

object AppLogHandler : Handler() {
    override fun publish(record: LogRecord) {
        LogSink.log(record.loggerName, record.logPriority, record.message, record.thrown)
    }

    override fun flush() {}
    override fun close() {}
}
