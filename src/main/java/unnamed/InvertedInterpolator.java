/*
 * Wraps a TimeInterpolator and mirrors its output, so a curve that goes from 0 to 1 goes from 1 to
 * 0. maybeInvert wraps the interpolator only when useSource is false.
 */
package unnamed;

import android.animation.TimeInterpolator;

public class InvertedInterpolator implements TimeInterpolator {
    public final TimeInterpolator interpolator;

    public InvertedInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public static TimeInterpolator maybeInvert(boolean useSource, TimeInterpolator interpolator) {
        return useSource ? interpolator : new InvertedInterpolator(interpolator);
    }

    @Override
    public float getInterpolation(float input) {
        // For example, a linear source gives 0.25 at input 0.25, so this returns 0.75.
        return 1 - interpolator.getInterpolation(input);
    }
}
