/*
 * Turns a ValueBox into its value; other inputs fail the cast.
 */
package unnamed;

import java.util.function.Function;

public final class UnwrapFunction implements Function {

    @Override
    public final Object apply(Object it) {
        return ((ValueBox) it).value();
    }
}
