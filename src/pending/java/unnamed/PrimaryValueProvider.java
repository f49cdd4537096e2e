/*
 * Supplier singleton that wraps one PrimaryValueImpl at construction and returns that same object,
 * cast to PrimaryValue, on each get.
 */
package unnamed;

public final class PrimaryValueProvider implements Supplier4 {
    public static final PrimaryValueProvider INSTANCE = new PrimaryValueProvider();
    public final Holders.Ref holder;

    public PrimaryValueProvider() {
        PrimaryValueImpl impl = new PrimaryValueImpl();
        this.holder = new Holders.Ref<>(impl);
    }

    @Override
    public final Object get() {
        return (PrimaryValue) this.holder.value;
    }
}
