/*
 * Buffers writes in front of an HttpSink. Each write method appends to one WebSocketFrame buffer
 * and then calls emitCompleteSegments, which hands the sink only the bytes the buffer reports as
 * complete segments and leaves a partial tail buffered. emit and flush hand over the whole buffer,
 * flush also flushes the sink, and close hands over what remains before closing the sink. Every
 * write and emit call requires the sink to be open.
 */
package unnamed

import java.nio.ByteBuffer
import okio.ByteString

public class RealBufferedSink(
    @JvmField public val sink: HttpSink,
) : BufferedSink {
    /**
     * Set by close even when writing or closing fails, so later calls fail their closed check.
     */
    @JvmField public var closed: Boolean = false

    @JvmField public val buffer: WebSocketFrame = WebSocketFrame()

    public override fun write(source: ByteBuffer): Int {
        check(!closed) { "closed" }

        val result = buffer.write(source)
        emitCompleteSegments()
        return result
    }

    public override fun write(source: WebSocketFrame, byteCount: Long) {
        check(!closed) { "closed" }

        buffer.write(source, byteCount)
        emitCompleteSegments()
    }

    public override fun writeByte(b: Int): BufferedSink {
        check(!closed) { "closed" }

        buffer.writeByte(b)
        return emitCompleteSegments()
    }

    public override fun readAll(source: RawSink): Long {
        // The closed check comes from emitCompleteSegments, which runs after each read.
        var totalBytesRead: Long = 0
        while (true) {
            // Reads at most 8192 bytes per call into the buffer until the source returns -1; the
            // total counts only the bytes read.
            val readCount = source.read(buffer, 8192)
            if (readCount == -1L) break
            totalBytesRead += readCount
            emitCompleteSegments()
        }
        return totalBytesRead
    }

    public override fun emitCompleteSegments(): BufferedSink {
        check(!closed) { "closed" }

        val byteCount = buffer.completeSegmentByteCount()
        // When the count is zero nothing is handed over, so small writes stay buffered until emit,
        // flush or close.
        if (byteCount > 0L) sink.write(buffer, byteCount)
        return this
    }

    public override fun writeUtf8(string: String): BufferedSink {
        check(!closed) { "closed" }

        buffer.writeUtf8(string)
        return emitCompleteSegments()
    }

    /**
     * Both properties expose the same buffer; bytes written to it directly reach the sink only on
     * a later emit, flush or close.
     */
    public override val bufferForWriting: WebSocketFrame
        get() = buffer
    public override val bufferForReading: WebSocketFrame
        get() = buffer

    public override fun close() {
        if (closed) return

        // Keeps the first failure, so a failed write does not stop sink.close from running and a
        // later close failure does not hide it.
        var thrown: Throwable? = null
        try {
            if (buffer.size > 0L) {
                sink.write(buffer, buffer.size)
            }
        } catch (e: Throwable) {
            thrown = e
        }

        try {
            sink.close()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        closed = true

        if (thrown != null) throw thrown
    }

    public override fun write(source: ByteArray): BufferedSink {
        check(!closed) { "closed" }

        buffer.write(source)
        return emitCompleteSegments()
    }

    public override fun write(source: ByteArray, offset: Int, byteCount: Int): BufferedSink {
        check(!closed) { "closed" }

        buffer.write(source, offset, byteCount)
        return emitCompleteSegments()
    }

    public override fun write(byteString: ByteString): BufferedSink {
        check(!closed) { "closed" }

        buffer.write(byteString)
        return emitCompleteSegments()
    }

    public override fun flush() {
        check(!closed) { "closed" }

        if (buffer.size > 0L) {
            sink.write(buffer, buffer.size)
        }
        // Runs even when the buffer is empty.
        sink.flush()
    }

    public override fun writeUtf8(string: String, beginIndex: Int, endIndex: Int): BufferedSink {
        check(!closed) { "closed" }

        buffer.writeUtf8(string, beginIndex, endIndex)
        return emitCompleteSegments()
    }

    public override infix fun writeDecimalLong(l: Long): BufferedSink {
        check(!closed) { "closed" }

        buffer.writeDecimalLong(l)
        return emitCompleteSegments()
    }

    public override val isOpen: Boolean
        get() = !closed
    /**
     * Unlike emitCompleteSegments, hands over every buffered byte, but it does not flush the sink.
     */
    public override fun emit(): BufferedSink {
        check(!closed) { "closed" }

        val byteCount = buffer.size
        if (byteCount > 0L) sink.write(buffer, byteCount)
        return this
    }

    /**
     * Delegates to the sink without a closed check.
     */
    public override fun timeout(): Timeout {
        return sink.timeout()
    }

    public override fun toString(): String {
        return "buffer($sink)"
    }

    public override fun writeInt(i: Int): BufferedSink {
        check(!closed) { "closed" }

        buffer.writeInt(i)
        return emitCompleteSegments()
    }

    public override infix fun writeShort(s: Int): BufferedSink {
        check(!closed) { "closed" }

        buffer.writeShort(s)
        return emitCompleteSegments()
    }

    public override infix fun writeHexadecimalLong(l: Long): BufferedSink {
        check(!closed) { "closed" }

        buffer.writeHexadecimalLong(l)
        return emitCompleteSegments()
    }
}
