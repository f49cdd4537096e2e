/*
 * Pairs a value with a Timeline state, read through two getters.
 */
package unnamed;

public interface ValueAndState {
    Object getValue();

    Timeline getState();
}
