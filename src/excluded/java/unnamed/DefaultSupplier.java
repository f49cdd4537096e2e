/*
 * Supplier2 whose get returns a new SuppliedInstance on every call.
 */
package unnamed;

public final class DefaultSupplier implements Supplier2 {
    @Override
    public final Object get() {
        return new SuppliedInstance();
    }
}
