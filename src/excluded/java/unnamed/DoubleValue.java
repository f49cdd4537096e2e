/*
 * A Measurable that also exposes its reading as a double.
 */
package unnamed;

public interface DoubleValue extends Measurable {
    double getValue();
}
