/*
 * A Function that wraps a Double's value in a DoubleHolder; any other input fails the cast, and
 * null fails on unboxing.
 */
package unnamed;

import java.util.function.Function;

public final class DoubleWrapper implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return new DoubleHolder(((Double) obj).doubleValue());
    }
}
