/*
 * Segment index over one list of segments: it reports a count of one, index -1 and time 0 for any
 * input, and returns the same list for every time.
 */
package unnamed;

import java.util.List;

public final class SingleListSeekMap implements SegmentIndex {

    public final List segments;

    public SingleListSeekMap(List segments) {
        this.segments = segments;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public int findIndex(long j) {
        return -1;
    }

    @Override
    public long getTimeUs(int i) {
        return 0;
    }

    @Override
    public List getSegments(long j) {
        return segments;
    }

}
