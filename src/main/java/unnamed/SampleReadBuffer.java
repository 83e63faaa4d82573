/*
 * Sink that discards media: format and metadata are ignored, sample data is skipped, and read
 * bytes go into one reused 4096-byte buffer.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class SampleReadBuffer implements SampleSink
{
  public final byte[] buffer = new byte[4096];

  @Override
  public void format(com.google.android.exoplayer2.m format) {}

  @Override
  public void sampleData(BoxReader input, int size, int atom)
  {
    input.skipBytes(size);
  }

  @Override
  public void sampleMetadata(long presentationTimeUs, int flags, int size, int offset, SampleSink.CryptoInfo cryptoData) {}

  @Override
  public int readSample(ByteReader input, int length, boolean allowEndOfInput, int atom)
      throws IOException
  {
    // Reads at most min(4096, length) bytes, so a 10000-byte sample needs several calls; -1 at end
    // of input is returned only when allowed, otherwise EOFException is thrown.
    int maxLength = Math.min(this.buffer.length, length);
    int bytesRead = input.read(this.buffer, 0, maxLength);
    if (bytesRead == -1) {
      if (!allowEndOfInput) {
        throw new EOFException();
      }
      return -1;
    }
    return bytesRead;
  }
}
