/*
 * Singleton supplier backed by a LazyHolder.Lazy over a LazyComponentFactory. Each call to get
 * reads lazy.value and casts it to LazyComponent.
 */
package unnamed;

public final class LazyComponentProvider implements Supplier4 {
    public static final LazyComponentProvider INSTANCE;
    public final LazyHolder.Lazy lazy = new LazyHolder.Lazy<>(new LazyComponentFactory());

    static {
        LazyComponentProvider lazyComponentProvider = new LazyComponentProvider();
        INSTANCE = lazyComponentProvider;
    }

    public LazyComponentProvider() {
    }

    @Override
    public final Object get() {
        return (LazyComponent) this.lazy.value;
    }
}
