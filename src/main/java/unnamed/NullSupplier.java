/*
 * Supplier2 whose get always returns null.
 */
package unnamed;

public final class NullSupplier implements Supplier2 {
    @Override // unnamed.Supplier2
    public final Object get() {
        return null;
    }
}
