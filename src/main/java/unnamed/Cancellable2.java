/*
 * Interface with a single no-argument cancel operation.
 */
package unnamed;

public interface Cancellable2 {
    void cancel();
}
