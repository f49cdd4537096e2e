/*
 * Supplier that reads holder.component on each get call, so it returns the field's current value
 * rather than one captured earlier.
 */
package unnamed;

public final class ValueSupplier2 implements Supplier4 {
    public final androidx.media3.exoplayer.ComponentHolder holder;

    public ValueSupplier2(final androidx.media3.exoplayer.ComponentHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        return this.holder.component;
    }
}
