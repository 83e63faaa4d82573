/*
 * Splits a byte stream of audio frames into samples for one audio track. consume() runs a
 * three-state machine: it scans for a sync word, then collects a fixed-size header, then passes
 * the frame body to the TrackOutput. Each header gives the frame size and sample count, and the
 * first header also fixes the Format. Each completed frame is stamped with timeUs, which then
 * advances by the frame duration. createTracks must run before consume, because output is required
 * there; seek() drops any partial frame.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;

public final class AdtsReader implements ElementaryStreamReader {
  public final BoxReader headerScratch;
  public final String trackId;

  public TrackOutput output;
  public String language;

  public int state;
  /**
   * Bytes of the current frame handled so far, counted from the frame start and including the four
   * sync-word bytes, so both the header read and the body read compare it against absolute sizes.
   */
  public int bufferOffset;

  /**
   * Time given to the next completed frame; it stays unset until a PES packet supplies one.
   */
  public long timeUs;

  public Format format;
  public long frameDurationUs;
  public int frameSize;

  public AdtsReader(String trackId) {
    headerScratch = new BoxReader(new byte[HEADER_SIZE]);
    state = STATE_FINDING_SAMPLE;
    timeUs = C.TIME_UNSET;
    this.trackId = trackId;
  }

  @Override
  public void seek() {
    state = STATE_FINDING_SAMPLE;
    bufferOffset = 0;
    // Clearing syncWord stops bytes from before the seek from joining bytes after it to form a
    // false sync word.
    syncWord = 0;
    timeUs = C.TIME_UNSET;
  }

  @Override
  public void createTracks(ExtractorOutput extractorOutput,
      TsPayloadReader.TrackIdGenerator idGenerator) {
    // A new id is generated first so that the id getters below return the new id.
    idGenerator.generateNewId();
    language = idGenerator.getFormatId();
    output = extractorOutput.track(idGenerator.getTrackId(), C.TRACK_TYPE_AUDIO);
  }

  @Override
  public void packetStarted(long pesTimeUs, int flags) {
    // When the PES time is unset, the clock keeps running from the previous frame's advance.
    if (pesTimeUs != C.TIME_UNSET) {
      timeUs = pesTimeUs;
    }
  }

  @Override
  public void packetFinished() {
    // Do nothing.
  }

  @Override
  public void consume(BoxReader data) {
    Assertions.checkNotNull(output);
    while (data.bytesLeft() > 0) {
      switch (state) {
        case STATE_FINDING_SAMPLE:
          if (findNextSample(data)) {
            state = STATE_READING_HEADER;
          }
          break;
        case STATE_READING_HEADER:
          if (readToWorkingArray(data, headerScratch.getData(), HEADER_SIZE)) {
            parseHeader();
            headerScratch.setPosition(0);
            // The header bytes are written as sample data, so the sample holds the whole frame,
            // and the remaining body length is frameSize minus bufferOffset.
            output.sampleData(headerScratch, HEADER_SIZE);
            state = STATE_READING_SAMPLE;
          }
          break;
        case STATE_READING_SAMPLE:
          int bytesToRead = Math.min(data.bytesLeft(), frameSize - bufferOffset);
          output.sampleData(data, bytesToRead);
          bufferOffset += bytesToRead;
          if (bufferOffset == frameSize) {
            // Frames that complete before any time is known are written as data only, and no
            // metadata is committed for them.
            if (timeUs != C.TIME_UNSET) {
              output.sampleMetadata(timeUs, C.BUFFER_FLAG_KEY_FRAME, frameSize, 0, null);
              timeUs += frameDurationUs;
            }
            state = STATE_FINDING_SAMPLE;
          }
          break;
        default:
          throw new IllegalStateException();
      }
    }
  }

  // Internal methods.

  private void parseHeader() {
    byte[] frameData = headerScratch.getData();
    if (format == null) {
      format = AacUtil.createFormat(frameData, language, trackId, null);
      output.format(format);
    }
    frameSize = AacUtil.getFrameSize(frameData);
    int sampleCount = AacUtil.getSampleCount(frameData);
    // Example: 1024 samples at 44100 Hz gives 1,024,000,000 / 44100 = 23219 µs after truncation.
    // The division is done in long arithmetic, and a zero sampleRate throws ArithmeticException.
    int frameDuration = (int) ((C.MICROS_PER_SECOND * sampleCount) / format.sampleRate);
    frameDurationUs = frameDuration;
  }

  public int syncWord;

  /**
   * Returns true as soon as the rolling window of the last four bytes forms a sync word, leaving
   * data positioned just after it. Returns false when data runs out, keeping the partial window in
   * syncWord for the next call.
   */
  private boolean findNextSample(BoxReader data) {
    while( data.bytesLeft() > 0) {
      // Shift 8 bits to get next byte in syncWord
      syncWord <<= 8;
      // Or with incoming byte
      syncWord |= (data.readUnsignedByte());
      // Check if we have a sync word.
      if (AacUtil.isSyncWord(syncWord)) {
        byte[] headerData = headerScratch.getData();
        int word = syncWord;
        // The four sync-word bytes, most significant first, become the start of the header buffer,
        // so the header read only has to fill the rest.
        headerData[0] = (byte)((word >> 24) & 0xFF);
        headerData[1] = (byte)((word >> 16) & 0xFF);
        headerData[2] = (byte)((word >> 8) & 0xFF);
        headerData[3] = (byte)((word) & 0xFF);
        bufferOffset = 4;

        // Reset syncWord
        syncWord = 0;
        return true;
      }
    }
    return false;
  }

  // Continues filling the working array; true once targetLength bytes are in it.
  private boolean readToWorkingArray(BoxReader source, byte[] workingArray, int targetLength) {
    // Reads no more than the source holds, so a header split across calls resumes at bufferOffset.
    int bytesToRead = Math.min(source.bytesLeft(), targetLength - bufferOffset);
    source.readBytes(workingArray, bufferOffset, bytesToRead);
    bufferOffset += bytesToRead;
    return bufferOffset == targetLength;
  }

  // Header constants

  private static final int STATE_FINDING_SAMPLE = 0;
  private static final int STATE_READING_HEADER = 1;
  private static final int STATE_READING_SAMPLE = 2;

  private static final int HEADER_SIZE = 18;
}
