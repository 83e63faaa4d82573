/*
 * Callback receiving presentation and release times plus format details on an output-format
 * change.
 */
package unnamed;

import android.media.MediaFormat;

public interface MediaFormatListener {
    void onOutputFormatChanged(long presentationTime, long releaseTime, com.google.android.exoplayer2.m format, MediaFormat mediaFormat);
}
