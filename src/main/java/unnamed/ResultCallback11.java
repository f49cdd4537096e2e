/*
 * Callback that reports an outcome as either a Throwable or a typed value.
 */
package unnamed;

public interface ResultCallback11<V> {
    void onFailure(Throwable th);

    void onSuccess(V value);
}
