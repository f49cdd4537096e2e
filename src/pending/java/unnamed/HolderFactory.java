/*
 * Supplier that returns a new Holder on every invoke call.
 */
package unnamed;

public final class HolderFactory implements uE0 {
    public final Object invoke() {
        return new Holder();
    }
}
