/*
 * DecoderInputBuffer with an extra timeUs field, constructed with replacement mode 1.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public class TimedInputBuffer extends DecoderInputBuffer {
    public long timeUs;

    public TimedInputBuffer() {
        super(1);
    }
}
