package unnamed;

/** Computes the value at a fraction of the way from a start value to an end value. */
public interface ValueEvaluator {
    Object evaluate(float fraction, Object startValue, Object endValue);
}
