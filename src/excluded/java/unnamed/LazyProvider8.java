/*
 * Double-checked lazy initialisation: the volatile instance is read once outside the lock and
 * again inside it, so the wrapped provider runs at most once even when get is called concurrently.
 */
package unnamed;

/**
 * Simple Provider wrapper that caches the Provider result lazily, as a singleton.
 */
public final class LazyProvider8<T> implements Provider<T> {

    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = LazyProvider8.UNINITIALIZED;
    public volatile Provider<T> provider;

    public LazyProvider8(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    public T get() {
        Object obj = instance;
        Object uninitialized = UNINITIALIZED;
        if (obj == uninitialized) {
            synchronized (this) {
                obj = instance;
                if (obj == uninitialized) {
                    obj = provider.get();
                    instance = obj;
                    // The provider is not read again once instance is set, so dropping it lets it
                    // be collected.
                    provider = null;
                }
            }
        }
        return (T) obj;
    }
}
