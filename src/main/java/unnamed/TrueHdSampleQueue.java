/*
 * Batches TrueHD samples into larger chunks. Nothing is counted until readHeader finds a header
 * whose parsed sample count is nonzero. appendSample then accumulates samples and sends one
 * combined metadata record per sixteen samples, and outputSamples flushes a partial batch.
 */
package unnamed;

import java.io.IOException;

public final class TrueHdSampleQueue {

    public final byte[] sampleHeader = new byte[10];
    public boolean started;
    public int lastSampleSize;
    public int sampleCount;
    public long timeUs;
    public int sampleFlags;
    public int chunkSize;

    public void outputSamples(SampleOutput output, SampleOutput.CryptoData holder) {
        if (sampleCount > 0) {
            output.sampleMetadata(timeUs, sampleFlags, chunkSize, lastSampleSize, holder);
            sampleCount = 0;
        }
    }

    public void reset() {
        started = false;
        sampleCount = 0;
    }

    public void appendSample(
            SampleOutput output,
            long timeUs,
            int sampleFlags,
            int size,
            int offset,
            SampleOutput.CryptoData cryptoData) {
        Checks.checkState(
                this.lastSampleSize <= size + offset,
                "TrueHD chunk samples must be contiguous in the sample queue.");
        if (!started) {
            return;
        }
        sampleCount++;
        // The first sample of a batch supplies its time and flags: sixteen 100-byte samples emit a
        // chunk size of 1600 at the first sample's time.
        if (sampleCount == 1) {
            this.timeUs = timeUs;
            this.sampleFlags = sampleFlags;
            chunkSize = 0;
        }
        chunkSize += size;
        lastSampleSize = offset;

        if (16 <= sampleCount) {
            outputSamples(output, cryptoData);
        }
    }

    public void readHeader(SampleInput input) throws IOException {
        if (started) {
            return;
        }
        // Peeks ten bytes and then resets the peek position, so the input is not consumed.
        input.peekFully(sampleHeader, 0, 10);
        input.resetPeekPosition();
        if (AudioHeaderParser.parseTrueHdSampleCount(sampleHeader) == 0) {
            return;
        }
        started = true;
    }
}
