/*
 * Rebuilds chunks that can span several consume calls and hands each complete one to the wrapped
 * SectionConsumer. Bytes collect in a staging BoxReader, and chunkBytesRead tracks progress
 * through the 3-byte header and then the body. After seek, init, a 0xFF lead byte or a failed CRC,
 * input is dropped until a call whose flag marks a chunk start.
 */
package unnamed;

public final class ChunkedReader implements PayloadReader {

  public final SectionConsumer payloadReader;
  public final BoxReader buffer;

  public boolean discardUntilStart;
  public boolean hasCrc;
  public int chunkLength;
  public int chunkBytesRead;

  public ChunkedReader(SectionConsumer payloadReader) {
    this.payloadReader = payloadReader;
    buffer = new BoxReader(32);
  }

  @Override
  public void seek() {
    discardUntilStart = true;
  }

  @Override
  public void init(TimeOffsetAdjuster trackOutput, ExtractorSink track, PayloadReader.IdGenerator idGenerator) {
    payloadReader.init(trackOutput, track, idGenerator);
    discardUntilStart = true;
  }

  @Override
  public void consume(BoxReader avframe, int next_bf) {
    // When bit 0 is set, the first byte is an offset. The read runs before getPosition, so a byte
    // 5 at position 0 gives nextChunkStart 6.
    boolean unknownState = (next_bf & 1) != 0;
    int nextChunkStart = -1;
    if (unknownState) {
      // The first byte points to the start of the next chunk
      nextChunkStart = avframe.readUnsignedByte() + avframe.getPosition();
    }
    if (discardUntilStart) {

      if (!unknownState) {
        return;
      }
      discardUntilStart = false;
      avframe.setPosition(nextChunkStart);

      chunkBytesRead = 0;
    }

    while (avframe.bytesLeft() > 0) {
      if (chunkBytesRead < 3) {
        // Header
        if (chunkBytesRead == 0) {
          // Peek at the first byte without consuming it
          int peek = avframe.readUnsignedByte();
          // Step back one byte so the lead byte stays part of the staged header.
          avframe.setPosition(avframe.getPosition() - 1);
          if (peek == 0xFF) {
            discardUntilStart = true;
            return;
          }
        }
        int pendingHeaderBytes = Math.min(avframe.bytesLeft(), 3 - chunkBytesRead);
        avframe.readBytes(buffer.getData(), chunkBytesRead, pendingHeaderBytes);
        chunkBytesRead += pendingHeaderBytes;
        if (chunkBytesRead == 3) {
          buffer.setPosition(0);
          buffer.setLimit(3);
          // Byte two holds the CRC flag (0x80) and the high four size bits, and byte three holds
          // the low eight bits. For example, 0x81 and 0x20 give 288, plus 3 header bytes, so 291.
          buffer.skipBytes(1);
          int headerByte = buffer.readUnsignedByte();
          int blockSize = buffer.readUnsignedByte();
          hasCrc = (headerByte & 0x80) != 0;
          int blockSizePre = ((headerByte & 0xF) << 8) | blockSize;
          chunkLength = blockSizePre + 3;
          if (buffer.capacity() < chunkLength) {
            // Grows to the larger of the chunk length and double the capacity, capped at 4098.
            // From a capacity of 32, a chunk of 291 yields 291.
            int bufferSize = Math.min(
                4098,
                Math.max(chunkLength, buffer.capacity() * 2)
            );
            buffer.ensureCapacity(bufferSize);
          }
        }
      } else {
        // Read data into stage-buffer
        int pendingBytes = Math.min(avframe.bytesLeft(), chunkLength - chunkBytesRead);
        avframe.readBytes(buffer.getData(), chunkBytesRead, pendingBytes);
        chunkBytesRead += pendingBytes;

        // Block-end
        if (chunkBytesRead == chunkLength) {
          if (hasCrc) {
            // A CRC over the whole chunk, with the trailing CRC included, is zero when the chunk
            // is intact. The limit then hides those last four bytes.
            if (ByteUtil.crc32(buffer.getData(), 0, chunkLength, 0xFFFFFFFF) != 0) {
              discardUntilStart = true;
              return;
            }
            buffer.setLimit(chunkLength - 4);
          } else {
            buffer.setLimit(chunkLength);
          }
          buffer.setPosition(0);
          payloadReader.consume(buffer);
          chunkBytesRead = 0;
        }
      }
    }
  }

}
