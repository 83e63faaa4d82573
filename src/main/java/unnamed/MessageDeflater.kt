package unnamed

import java.io.Closeable
import java.util.zip.Deflater
import okio.ByteString

/**
 * A [MessageDeflater] holds the deflate state for multiple web socket messages.
 */
class MessageDeflater  (private val noContextTakeover: Boolean) : Closeable {
    private val buffer = WebSocketFrame()
    /**
     * Default compression level. nowrap true produces raw deflate data with no zlib header or
     * checksum.
     */
    private val deflater = Deflater(-1, true)
    private val deflaterSink = DeflaterSink(buffer, deflater)

    /**
     * Compresses the contents of the buffer.
     *
     * @param buffer message to be replaced with a compressed buffer
     */
    fun compress(buffer: WebSocketFrame) {
        // The internal buffer must be empty when each message starts.
        require(this.buffer.size() == 0L)
        if (noContextTakeover) {
            // Without context takeover, each message is compressed with no dictionary carried over
            // from earlier messages.
            deflater.reset()
        }

        deflaterSink.write(buffer, buffer.size())
        deflaterSink.flush()

        // Remove the 4 trailing octets left after flushing.
        if (endsWith(this.buffer, DeflateBlocks.emptyDeflateBlock())) {
            val size = this.buffer.size() - 4
            this.buffer.readAndWriteUnsafe().use({ cursor -> cursor.resizeBuffer(size) })
        } else {
            this.buffer.writeByte(0)
        }

        // Writes the compressed bytes back into the caller's buffer, which held the uncompressed
        // message.
        buffer.write(this.buffer, this.buffer.size())
    }

    fun endsWith(buffer: WebSocketFrame, bytes: ByteString): Boolean {
        return buffer.rangeEquals(buffer.size() - bytes.size, bytes)
    }

    override fun close() {
        deflaterSink.close()
    }
}
