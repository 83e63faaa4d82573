/*
 * Immutable pairing of an RTSP track's numeric id, name and media description; the two-argument
 * constructor gives the track an empty name rather than null.
 */
package unnamed;

public final class RtspTrackInfo {

    public final int trackId;
    public final String trackName;
    public final com.google.android.exoplayer2.source.rtsp.e mediaDescription;

    public RtspTrackInfo(int trackId, com.google.android.exoplayer2.source.rtsp.e mediaDescription) {
        this(trackId, mediaDescription, "");
    }

    public RtspTrackInfo(int trackId, com.google.android.exoplayer2.source.rtsp.e mediaDescription,
                         String trackName) {
        this.trackId = trackId;
        this.mediaDescription = mediaDescription;
        this.trackName = trackName;
    }

}
