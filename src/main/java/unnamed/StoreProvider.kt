/*
 * Provides a ReduxStore typed by its state and action types.
 */
package unnamed

public interface StoreProvider<S : ReduxState, A : Action> {
    public fun store(): ReduxStore<S, A>
}
