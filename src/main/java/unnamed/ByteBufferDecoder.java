/*
 * Base for decoders that read a ByteBuffer straight from a DecoderInput and leave the actual
 * parsing to decodeByteBuffer in a subclass.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class ByteBufferDecoder implements InputDecoder {
    public abstract DecodedMetadata decodeByteBuffer(DecoderInput input, ByteBuffer byteBuffer);

    @Override
    public final DecodedMetadata decode(DecoderInput inputBuffer) {
        ByteBuffer inputByteBuffer = (ByteBuffer) Checks.checkNotNull(inputBuffer.data);
        boolean valid = true;
        // Any one of these fails the check: the buffer has been read from (position not 0), has no
        // backing array, or its array starts at a nonzero offset; a heap buffer fresh from
        // ByteBuffer.wrap(array) passes.
        if (inputByteBuffer.position() != 0 || !inputByteBuffer.hasArray() || inputByteBuffer.arrayOffset() != 0) {
            valid = false;
        }
        Checks.checkArgument(valid);
        // Decode-only inputs return null without calling the subclass.
        return inputBuffer.isDecodeOnly() ? null : decodeByteBuffer(inputBuffer, inputByteBuffer);
    }
}
