package unnamed;

import java.io.IOException;

/** Extracts data from the FLAC container format. */
public final class FlacExtractor implements Extractor {

    /**
     * Factory for {@link FlacExtractor} instances.
     */
    public static final ExtractorsFactory FACTORY = () -> new Extractor[]{new FlacExtractor()};

    /**
     * Each read call handles one state and returns 0 until STATE_READ_FRAMES. The states advance
     * in the order of their numbers.
     */
    private static final int STATE_READ_ID3_METADATA = 0;
    private static final int STATE_GET_STREAM_MARKER_AND_INFO_BLOCK = 1;
    private static final int STATE_READ_STREAM_MARKER = 2;
    private static final int STATE_READ_STREAM_INFO_BLOCK = 3;
    private static final int STATE_GET_FRAME_START_MARKER = 4;
    private static final int STATE_READ_FRAMES = 5;

    /**
     * 42 bytes: the 4-byte FLAC stream marker, a 4-byte metadata block header and the 34-byte
     * STREAMINFO block.
     */
    private static final int STREAM_MARKER_AND_INFO_BLOCK_SIZE = 42;

    public final FlacFrameReader.a frameHeaderHolder;
    public final boolean disableId3;
    public final byte[] streamInfoBuffer;
    public final ParsableByteArray frameBuffer;

    public ExtractorOutput extractorOutput;
    public TrackOutput trackOutput;

    public int state;
    public Metadata id3Metadata;

    public FlacStreamMetadata streamInfo;
    public int frameStartMarker;
    public int minFrameSize;
    /**
     * Sample number of the pending frame, or -1 if it has to be read before the next frame.
     */
    public long pendingSampleOffset;

    public int pendingFrameBytes;
    public FlacBinarySearchSeeker seeker;

    /**
     * Constructs an instance with flags = 0.
     */
    public FlacExtractor() {
        this(0);
    }

    /**
     * @param flags Flags that control the extractor's behavior; bit 0 disables ID3 metadata.
     */
    public FlacExtractor(int flags) {
        // Only bit 0 is read. Other flag bits are ignored.
        disableId3 = (flags & 1) != 0;
        frameHeaderHolder = new FlacFrameReader.a();
        streamInfoBuffer = new byte[STREAM_MARKER_AND_INFO_BLOCK_SIZE];
        // The frame buffer holds 32768 bytes and starts empty, with limit 0. readFrames tops it up
        // to that size.
        frameBuffer = new ParsableByteArray(new byte[32768], 0);
        state = STATE_READ_ID3_METADATA;
    }

    @Override
    public void seek(long offset, long timeUs) {
        // Offset 0 restarts parsing from the ID3 state. Any other offset keeps the parsed stream
        // info and lets the binary search seeker, if any, target timeUs.
        if (offset == 0) {
            state = STATE_READ_ID3_METADATA;
        } else {
            if (seeker != null) {
                seeker.h(timeUs);
            }
        }
        // -1 forces readFrames to read the sample number from the next frame header. At time 0 the
        // first sample number is 0.
        pendingSampleOffset = (timeUs != 0 ? -1 : 0);
        pendingFrameBytes = 0;
        frameBuffer.Q(0);
    }

    @Override
    public void init(ExtractorOutput output) {
        this.extractorOutput = output;
        trackOutput = output.a(0, 1);
        output.j();
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        FlacMetadataReader.c(input, false);
        return FlacMetadataReader.a(input);
    }

    @Override
    public void release() {
        // Do nothing
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        switch (state) {
            case STATE_READ_ID3_METADATA:
                readId3Metadata(input);
                return 0;
            case STATE_GET_STREAM_MARKER_AND_INFO_BLOCK:
                getStreamMarkerAndInfoBlock(input);
                return 0;
            case STATE_READ_STREAM_MARKER:
                readStreamMarker(input);
                return 0;
            case STATE_READ_STREAM_INFO_BLOCK:
                readStreamInfoBlock(input);
                return 0;
            case STATE_GET_FRAME_START_MARKER:
                getFrameStartMarkerAndOutputSeekMap(input);
                return 0;
            case STATE_READ_FRAMES:
                return readFrames(input, seekPosition);
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Reads ID3 metadata unless disabled. Transitions to next state,
     * STATE_GET_STREAM_MARKER_AND_INFO_BLOCK.
     */
    public final void readId3Metadata(ExtractorInput input) throws IOException {
        id3Metadata = FlacMetadataReader.d(input, !disableId3);
        state = STATE_GET_STREAM_MARKER_AND_INFO_BLOCK;
    }

    /**
     * Peeks the stream marker and info block into the buffer and resets the peek position.
     * Transitions to next state, STATE_READ_STREAM_MARKER.
     */
    public final void getStreamMarkerAndInfoBlock(ExtractorInput input) throws IOException {
        byte[] header = streamInfoBuffer;
        // The peeked 42 bytes stay in streamInfoBuffer and are passed to the format in
        // readStreamInfoBlock. Resetting the peek lets readStreamMarker read the same bytes again.
        input.u(header, 0, header.length);
        input.q();

        state = STATE_READ_STREAM_MARKER;
    }

    /** Reads the stream marker. Transitions to next state, STATE_READ_STREAM_INFO_BLOCK. */
    public final void readStreamMarker(ExtractorInput input) throws IOException {
        FlacMetadataReader.i(input);
        state = STATE_READ_STREAM_INFO_BLOCK;
    }

    /**
     * Reads metadata blocks up to the last one, updating the stream info and outputting the
     * format. Transitions to STATE_GET_FRAME_START_MARKER.
     */
    public final void readStreamInfoBlock(ExtractorInput input) throws IOException {
        // Blocks are read until the one flagged last. Each block may replace the stream info, so
        // it is saved after every block.
        FlacMetadataReader.a readResult = new FlacMetadataReader.a(streamInfo);
        boolean isLastBlock = false;
        while (!isLastBlock) {
            isLastBlock = FlacMetadataReader.e(input, readResult);
            // Save the updated stream info.
            streamInfo = Util.j(readResult.a);
        }
        Assertions.e(streamInfo);
        // minFrameSize is never below 6 bytes.
        minFrameSize = Math.max(streamInfo.c, 6);
        Util.j(trackOutput).f(streamInfo.g(streamInfoBuffer, id3Metadata));

        state = STATE_GET_FRAME_START_MARKER;
    }

    /**
     * Reads the frame start marker and outputs the seek map. Transitions to state
     * STATE_READ_FRAMES.
     */
    public final void getFrameStartMarkerAndOutputSeekMap(ExtractorInput input) throws IOException {
        frameStartMarker = FlacMetadataReader.b(input);
        // The current position is taken as the first frame position, after the frame start marker
        // has been read.
        Util.j(extractorOutput).p(createSeekMap(input.getPosition(), input.b()));
        state = STATE_READ_FRAMES;
    }

    /**
     * Reads data into the frame buffer, looks for the next frame header and outputs the bytes of
     * the pending frame. Once the next frame is found, the pending frame is output as a sample.
     */
    public final int readFrames(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        Assertions.e(trackOutput);
        Assertions.e(streamInfo);

        BinarySearchSeeker seeker = this.seeker;
        // While a binary seek is in progress the seeker drives reading, and frames are not parsed.
        if (seeker != null && seeker.d()) {
            return this.seeker.c(input, seekPosition);
        }

        // Grab the next sample number before finding next frame.
        if (pendingSampleOffset == -1) {
            // Returns 0 so the next call resumes with the sample number known.
            pendingSampleOffset = FlacFrameReader.i(input, streamInfo);
            return 0;
        }
        int currentLimit = frameBuffer.g();
        boolean foundEndOfInput = false;
        // Fill the buffer and mark whether or not it is the end of input.
        if (currentLimit < 32768) {
            int bytesRead =
                    input.c(frameBuffer.e(), currentLimit, 32768 - currentLimit);
            foundEndOfInput = bytesRead == -1;
            if (!foundEndOfInput) {
                frameBuffer.T(currentLimit + bytesRead);
            } else {
                // At end of input, once the buffer holds nothing more, the pending frame is the
                // last one. It is output, and -1 ends extraction.
                if (frameBuffer.a() == 0) {
                    this.outputFrame();
                    return -1;
                }
            }
        }

        // Skip the minimum frame size of the pending frame before searching.
        int pendingBytes = frameBuffer.f();
        int baseFindPosition = pendingBytes;
        // Skipping up to minFrameSize bytes of the pending frame keeps the search from matching a
        // header at its start. The skip is capped by the bytes available.
        if (pendingFrameBytes < minFrameSize) {
            frameBuffer.V(
                    Math.min(
                            minFrameSize - pendingFrameBytes, frameBuffer.a()));
        }
        long nextFrameSampleOffset =
                this.findNextFrame(frameBuffer, foundEndOfInput);

        // Output the bytes passed while searching as part of the pending frame.
        int bytesToOutput = frameBuffer.f() - baseFindPosition;
        // Rewinding to pendingBytes lets trackOutput take both the skipped and the searched bytes
        // as part of the pending frame.
        frameBuffer.U(pendingBytes);
        trackOutput.a(frameBuffer, bytesToOutput);
        pendingFrameBytes += bytesToOutput;

        // The next header was found, so the pending frame is complete. Its bytes are emitted and
        // the count restarts for the new frame.
        if (nextFrameSampleOffset != -1L) {
            this.outputFrame();
            pendingFrameBytes = 0;
            pendingSampleOffset = nextFrameSampleOffset;
        }
        // Shift remaining to beginning of buffer.
        if (frameBuffer.a() < 16) {
            int bytesRemaining = frameBuffer.a();
            System.arraycopy(
                    frameBuffer.e(),
                    frameBuffer.f(),
                    frameBuffer.e(),
                    0,
                    bytesRemaining);
            frameBuffer.U(0);
            frameBuffer.T(bytesRemaining);
        }

        return 0;
    }

    /**
     * Returns the sample number from the next valid frame header, with the position left at that
     * header. Returns -1 when no header is found.
     */
    public final long findNextFrame(ParsableByteArray buffer, boolean searchOutOfBuffer) {
        Assertions.e(streamInfo);

        // First, check for frame within the current buffer.
        int position;
        // Stops 16 bytes before the limit, so a header check never reads past the buffered data.
        for (position = buffer.f(); position <= buffer.g() - 16; position++) {
            buffer.U(position);
            if (FlacFrameReader.d(
                    buffer, streamInfo, frameStartMarker, frameHeaderHolder)) {
                // Frame found.
                buffer.U(position);
                return frameHeaderHolder.a;
            }
        }

        // Only at end of input: scans down to minFrameSize bytes before the limit. The header
        // check may then overrun the buffer.
        if (searchOutOfBuffer) {
            // Check remaining bytes, allowing for finding a frame entirely out-of-buffer.
            for (; position <= buffer.g() - minFrameSize; position++) {
                buffer.U(position);

                boolean success = false;
                try {
                    success =
                            FlacFrameReader.d(
                                    buffer, streamInfo, frameStartMarker, frameHeaderHolder);
                } catch (IndexOutOfBoundsException e) {
                    // Reading past the end of the buffer counts as no frame found.
                }
                // A match counts only if the header check did not move the position past the
                // limit.
                if (buffer.f() <= buffer.g() && success) {
                    buffer.U(position);
                    return frameHeaderHolder.a;
                }
            }
            // No frame was found before the end, so every remaining byte belongs to the pending
            // frame.
            buffer.U(buffer.g());
        } else {
            // Without end of input, the unscanned bytes, fewer than 16, are searched again after
            // the next fill.
            buffer.U(position);
        }

        return -1L;
    }

    public final SeekMap createSeekMap(long firstFramePosition, long inputLength) {
        Assertions.e(streamInfo);
        FlacStreamMetadata streamInfo = this.streamInfo;
        // FlacSeekTableSeekMap is used when streamInfo.k is set. Otherwise the binary search needs
        // a known input length (not -1) and a positive streamInfo.j. Failing both, the unseekable
        // SeekMap.b is used. Only the middle branch sets seeker.
        if (streamInfo.k != null) {
            return new FlacSeekTableSeekMap(streamInfo, firstFramePosition);
        } else if (inputLength != -1L && streamInfo.j > 0) {
            seeker =
                    new FlacBinarySearchSeeker(
                            streamInfo,
                            frameStartMarker,
                            firstFramePosition,
                            inputLength);
            return seeker.b();
        }
        return new SeekMap.b(streamInfo.f());
    }

    public final void outputFrame() {
        // Multiplying before dividing keeps precision. Sample 88200 with a divisor of 44100 gives
        // 2000000 us.
        long timeUs =
                pendingSampleOffset * 1000000L / Util.j(streamInfo).e;
        // The whole pending frame is written as one sample of pendingFrameBytes bytes, starting at
        // offset 0.
        Util.j(trackOutput).b(timeUs, 1, pendingFrameBytes, /* offset= */ 0, /* cryptoData= */ null);
    }


}
