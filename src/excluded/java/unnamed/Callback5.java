/*
 * Listener with start and stop hooks and a per-event callback.
 */
package unnamed;

public interface Callback5 {
    void onEvent(ConstraintWidget event);

    void onStart();

    void onStop();
}
