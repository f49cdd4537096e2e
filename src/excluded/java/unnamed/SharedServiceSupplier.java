/*
 * Supplies, through a single shared instance, a Flaggable held by one LazyHolder.Holder built
 * around a MeasurementFixFlag.
 */
package unnamed;

public final class SharedServiceSupplier implements Supplier4 {

    public static final SharedServiceSupplier INSTANCE = new SharedServiceSupplier();
    public final LazyHolder.Holder holder = new LazyHolder.Holder(new MeasurementFixFlag());

    @Override
    public final Object get() {
        return (Flaggable) this.holder.value;
    }
}
