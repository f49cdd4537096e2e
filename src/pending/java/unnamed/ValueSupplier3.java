/*
 * Function that always returns the shared DefaultValueHolder.VALUE.
 */
package unnamed;

public final class ValueSupplier3 implements uE0 {
    @Override
    public final Object invoke() {
        return DefaultValueHolder.VALUE;
    }
}
