/*
 * Declares a generic provider whose provide returns a ProviderResult rather than T.
 */
package unnamed

public interface TypedProvider<T> {
    public abstract fun provide(): ProviderResult
}
