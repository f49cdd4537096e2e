/*
 * Easing that raises its input to the power of twice the stored exponent.
 */
package unnamed;

public final class PowerCurveEasing implements FloatTransform {
    public final float exponent;

    // Constructor to initialize the exponent
    public PowerCurveEasing(float exponent) {
        this.exponent = exponent;
    }

    @Override
    public float transform(float value) {
        // Exponent 1 turns 0.5 into 0.25, and a negative input with a fractional power gives NaN.
        return (float) Math.pow(value, exponent * 2);
    }
}
