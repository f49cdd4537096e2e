/*
 * Extends ResolvableFuture and overrides only how an exception is set.
 */
package unnamed;

public final class FailedFuture<V> extends ResolvableFuture<V> {
    @Override
    public final boolean setException(Throwable th) {
        throw null;
    }
}
