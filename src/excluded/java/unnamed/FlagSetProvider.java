/*
 * Singleton supplier: its constructor wraps one new FlagSetImpl in a LazyHolder.Value, and get
 * returns that held value cast to FlagSet.
 */
package unnamed;

public final class FlagSetProvider implements Supplier4 {
    public static final FlagSetProvider INSTANCE = new FlagSetProvider();
    public final LazyHolder.Value holder;

    public FlagSetProvider() {
        FlagSetImpl flags = new FlagSetImpl();
        holder = new LazyHolder.Value<>(flags);
    }

    @Override
    public final Object get() {
        return (FlagSet) holder.value;
    }
}
