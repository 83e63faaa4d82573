/*
 * Models an RTSP normal-play-time range in milliseconds and converts it to and from "npt=" text.
 * parse reads a start that is either "now" or a number of seconds, plus an optional end in
 * seconds. A missing end becomes the sentinel value that isEndless tests and ZERO uses.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RtspRange {
    // Starts at zero and has no end time.
    public static final RtspRange ZERO = new RtspRange(0, -9223372036854775807L);
    /**
     * Group 1 is the start (digits and dots, or now) and group 2 is the optional end; for example,
     * "npt=1.5-3" gives groups "1.5" and "3", and a colon may replace the equals sign.
     */
    public static final Pattern NPT_PATTERN = Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");

    public static String toNptString(long positionMs) {
        // Writes only an open-ended start with three decimals; for example, 1500 ms becomes
        // "npt=1.500-".
        return MediaUtil.format("npt=%.3f-", positionMs / 1000.0);
    }

    public static RtspRange parse(String rtspRangeText) throws ParserException {
        long startMs;
        long parsedEndTimeMs;
        Matcher matcher = NPT_PATTERN.matcher(rtspRangeText);
        com.google.android.exoplayer2.source.rtsp.h.a(matcher.matches(), rtspRangeText);
        String startTime = matcher.group(1);
        com.google.android.exoplayer2.source.rtsp.h.a(startTime != null, rtspRangeText);
        if (((String) MediaUtil.castNonNull(startTime)).equals("now")) {
            startMs = 0;
        } else {
            // Converts seconds to milliseconds through a float, so precision is limited to float;
            // for example, "1.5" gives 1500, and "now" above maps to 0.
            startMs = (long) (Float.parseFloat(startTime) * 1000.0f);
        }
        String endTime = matcher.group(2);
        if (endTime != null) {
            try {
                long parsedEndMs = (long) (Float.parseFloat(endTime) * 1000.0f);
                com.google.android.exoplayer2.source.rtsp.h.a(parsedEndMs >= startMs, rtspRangeText);
                parsedEndTimeMs = parsedEndMs;
            } catch (NumberFormatException e) {
                // A malformed end number is rethrown through ParserException.c together with the
                // offending text.
                throw ParserException.c(endTime, e);
            }
        } else {
            parsedEndTimeMs = -9223372036854775807L;
        }
        return new RtspRange(startMs, parsedEndTimeMs);
    }

    public final long startMs;
    public final long endMs;

    public RtspRange(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }

    public long getDurationMs() {
        // For an endless range the sentinel end makes this a large negative number.
        return this.endMs - this.startMs;
    }

    public boolean isEndless() {
        return this.endMs == -9223372036854775807L;
    }
}
