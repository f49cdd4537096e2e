/*
 * Supplier singleton that wraps one SecondaryValueImpl at construction and returns that same
 * object, cast to SecondaryValue, on each get.
 */
package unnamed;

public final class SecondaryValueProvider implements Supplier4 {
    public static final SecondaryValueProvider INSTANCE = new SecondaryValueProvider();
    public final Holders.Ref holder;

    public SecondaryValueProvider() {
        SecondaryValueImpl impl = new SecondaryValueImpl();
        this.holder = new Holders.Ref<>(impl);
    }

    @Override
    public final Object get() {
        return (SecondaryValue) this.holder.value;
    }
}
