/*
 * Casts each argument to Double and unboxes it; null throws NullPointerException.
 */
package unnamed;

import java.util.function.ToDoubleFunction;

public final class DoubleUnboxer implements ToDoubleFunction {
    @Override
    public final double applyAsDouble(Object obj) {
        return (Double) obj;
    }
}
