/*
 * Maps input in [0, 1] by linear interpolation between table values spaced evenly over that range;
 * the table needs at least two entries.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class LookupTableInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public LookupTableInterpolator(float[] values) {
        this.values = values;
        step = 1.0f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }

        // E.g. five values: step 0.25, and input 0.6 gives position 2 and weight 0.4, so the
        // result is values[2] + 0.4 * (values[3] - values[2]); the min keeps position + 1 in
        // bounds.
        int position = Math.min((int) ((values.length - 1) * input), values.length - 2);
        float quantized = position * step;
        float diff = input - quantized;
        float weight = diff / step;
        return values[position] + weight * (values[position + 1] - values[position]);
    }
}
