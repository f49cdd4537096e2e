/*
 * Singleton supplier whose get returns the memoized holder's value, built from a ValueFactory and
 * cast to ProvidedValue.
 */
package unnamed;

public final class LazyProvider7 implements Supplier4 {
    public static final LazyProvider7 instance = new LazyProvider7();
    public final LazyHolder.Memoized delegate = new LazyHolder.Memoized<>(new ValueFactory());

    public LazyProvider7() {
    }

    @Override
    public final Object get() {
        return (ProvidedValue) this.delegate.value;
    }
}
