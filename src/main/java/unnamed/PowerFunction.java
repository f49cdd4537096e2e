/*
 * Raises its input to a fixed exponent after clamping negative inputs to zero; for example,
 * exponent 2 maps -3 to 0 and 3 to 9.
 */
package unnamed;

public final class PowerFunction implements DoubleOperator {
    public final double exponent;

    public PowerFunction(double d) {
        this.exponent = d;
    }

    @Override
    public final double apply(double d) {
        return Math.pow(d < 0.0d ? 0.0d : d, this.exponent);
    }
}
