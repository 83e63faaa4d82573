/*
 * Checks where graph points fall as fractions of their range. GraphIcon turns a time string into
 * its share of a span after a start instant, and PointScale turns an index string into a share
 * scaled by a number of days. An unparseable string gives zero in both.
 */
package com.lanmenia.app.ui.fuel;

import static org.junit.Assert.assertEquals;

import com.lanmenia.app.ui.temperature.domain.model.GraphIcon;
import java.util.TimeZone;
import org.junit.Test;
import unnamed.PointScale;

/** Where the fuel and temperature graphs place their points and stop icons. */
public class GraphScaleTest {
    static final TimeZone GMT = TimeZone.getTimeZone("GMT");
    static final long MIN = 1_700_006_400_000L; // 2023-11-15 00:00:00 GMT
    static final long HOUR = 3_600_000L;

    @Test
    public void shortRangeIsWidenedToOneDay() {
        // Three hours into a six-hour span would be 0.5, but the span is widened to a day: 3 h /
        // 24 h = 0.125.
        GraphIcon icon = new GraphIcon(GraphIcon.Companion.getTYPE_DRAIN(), "2023-11-15 03:00:00", GMT, MIN, 6 * HOUR);
        assertEquals(0.125f, icon.getTimePercentage(), 1e-6);
    }

    @Test
    public void longerRangeKeepsItsLengthAndBadTimeGoesToStart() {
        // A 48-hour span keeps its length: 12 h / 48 h = 0.25.
        assertEquals(0.25f, new GraphIcon(0, "2023-11-15 12:00:00", GMT, MIN, 48 * HOUR).getTimePercentage(), 1e-6);
        assertEquals(0f, new GraphIcon(0, "15.11.2023", GMT, MIN, 48 * HOUR).getTimePercentage(), 0);
    }

    @Test
    public void pointIndexIsScaledByDays() {
        // Doubling the days from 1 to 2 halves the result, from 0.5 to 0.25.
        assertEquals(0.5f, new PointScale(10.0, "710", 1).getScaledValue(), 1e-6);
        assertEquals(0.25f, new PointScale(10.0, "710", 2).getScaledValue(), 1e-6);
        assertEquals(0f, new PointScale(10.0, "x", 1).getScaledValue(), 0);
    }
}
