/*
 * Singleton supplier whose get returns the value field of a memoized holder built from an
 * AppStateFactory, cast to AppState2.
 */
package unnamed;

public final class LazyProvider3 implements Supplier4 {
    public static final LazyProvider3 INSTANCE = new LazyProvider3();
    public final LazyHolder.Memoized lazyValue;

    public LazyProvider3() {
        AppStateFactory factory = new AppStateFactory();
        lazyValue = new LazyHolder.Memoized<>(factory);
    }

    @Override
    public final Object get() {
        return (AppState2) lazyValue.value;
    }
}
