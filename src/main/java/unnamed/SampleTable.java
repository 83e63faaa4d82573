package unnamed;

import android.media.MediaCodec;

public final class SampleTable {

  /** The track the samples belong to. */
  public final TrackInfo track;
  /** The number of samples. */
  public final int sampleCount;
  /** The offset of each sample. */
  public final long[] offsets;
  /** The size of each sample. */
  public final int[] sizes;
  /** The maximum size of a sample. */
  public final int maximumSize;
  /** The timestamp of each sample, in microseconds. */
  public final long[] timesUs;
  /** The flags of each sample. */
  public final int[] flags;
  /** The duration, in microseconds. */
  public final long durationUs;

  public SampleTable(TrackInfo track, long[] offsets, int[] sizes, int maximumSize, long[] timesUs,
      int[] flags, long durationUs) {
    // All four per-sample arrays must share one length; sampleCount is then taken from offsets.
    Checks.require(sizes.length == timesUs.length);
    Checks.require(offsets.length == timesUs.length);
    Checks.require(flags.length == timesUs.length);

    this.track = track;
    this.offsets = offsets;
    this.sizes = sizes;
    this.maximumSize = maximumSize;
    this.timesUs = timesUs;
    this.flags = flags;
    this.durationUs = durationUs;
    this.sampleCount = offsets.length;
    // Sets a bit in the caller's flags array in place; an empty table has no last sample, so
    // nothing is marked.
    if (flags.length > 0) {
      // Marks the last sample
      flags[flags.length - 1] |= 0x20000000;
    }
  }

  /**
   * Returns the index of the sync sample before or at {@code timeUs}.
   *
   * @param timeUs The time in microseconds.
   * @return The index of the sync sample before or at {@code timeUs}, or -1 if no such sync
   *     sample exists.
   */
  public int findSyncSampleBefore(long timeUs) {
    // Walk backwards from the last sample at or before timeUs until a sync sample is found.
    int startIndex =
        SearchUtil.binarySearchFloor(timesUs, timeUs, /* inclusive= */ true, /* stayInBounds= */ false);
    // A negative startIndex skips the loop and yields -1; otherwise the scan stops at the first
    // key-frame flag found going backwards, e.g. start 3 with keys at 0 and 2 returns 2.
    for (int i = startIndex; i >= 0; i--) {
      if ((flags[i] & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Returns the index of the sync sample after or at {@code timeUs}.
   *
   * @param timeUs The time in microseconds.
   * @return The index of the sync sample after or at {@code timeUs}, or -1 if no such sync
   *     sample exists.
   */
  public int findSyncSampleAfter(long timeUs) {
    // Walk forwards from the first sample at or after timeUs until a sync sample is found.
    int startIndex = SearchUtil.binarySearchCeil(
        timesUs, timeUs, /* inclusive= */ true, /* stayInBounds= */ false);
    // A startIndex at or past timesUs.length skips the loop and yields -1.
    for (int i = startIndex; i < timesUs.length; i++) {
      if ((flags[i] & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0) {
        return i;
      }
    }
    return -1;
  }
}
