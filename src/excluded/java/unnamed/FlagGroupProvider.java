/*
 * Singleton supplier: its constructor wraps one new FlagGroupImpl in a LazyHolder.Value, and get
 * returns that held value cast to FlagGroup.
 */
package unnamed;

public final class FlagGroupProvider implements Supplier4 {
    public static final FlagGroupProvider INSTANCE = new FlagGroupProvider();
    public final LazyHolder.Value holder;

    public FlagGroupProvider() {
        FlagGroupImpl flags = new FlagGroupImpl();
        holder = new LazyHolder.Value<>(flags);
    }

    @Override
    public final Object get() {
        return (FlagGroup) holder.value;
    }
}
