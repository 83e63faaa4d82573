/*
 * Holds a value together with its own ValueEvaluator and a Source listener that is stored but
 * never read in this class. evaluate passes its seven arguments to the evaluator's interpolate and
 * hands that result to resolveValue.
 */
package unnamed;

public class AnimatableValue {

    public Object value;
    public Source listener;

    public final ValueEvaluator evaluator;

    public AnimatableValue() {
        this.evaluator = new ValueEvaluator();
        this.value = null;
    }

    public AnimatableValue(Object value) {
        this.evaluator = new ValueEvaluator();
        this.value = value;
    }

    /**
     * Ignores the interpolation result and returns the stored value, which is null after the
     * no-argument constructor; subclasses can override this to use the result.
     */
    public Object resolveValue(ValueEvaluator evaluator) {
        return value;
    }

    public final Object evaluate(float gestureOffset, float totalDistance, Object from, Object to,
                          float gestureL, float dontCare, float halfwayPoint) {
        Object value = resolveValue(evaluator.interpolate(gestureOffset, totalDistance, from,
                to, gestureL, dontCare, halfwayPoint));
        return value;
    }

    public final void setListener(Source listener) {
        this.listener = listener;
    }
}
