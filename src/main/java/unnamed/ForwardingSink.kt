package unnamed

import okio.Buffer
import okio.Sink
import okio.Timeout

import java.io.IOException

/**
 * A [Sink] which forwards all its method calls to another sink. Subclass this
 * to augment the behavior of another sink.
 */
abstract class ForwardingSink(
        private val delegate: Sink
) : Sink {
    /**
     * Kept alongside delegate() so older callers still compile; both return the same wrapped sink.
     */
    @Deprecated("Use delegate() instead")
    fun _deprecated_delegate(): Sink = delegate

    fun delegate(): Sink = delegate

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) = delegate.write(source, byteCount)

    @Throws(IOException::class)
    override fun flush() = delegate.flush()

    override fun timeout(): Timeout = delegate.timeout()

    override fun close() = delegate.close()

    /**
     * Shows the subclass name and the wrapped sink, which helps when chains of sinks are nested.
     */
    override fun toString() = "${javaClass.simpleName}($delegate)"
}
