/*
 * Reducer for card-add options. It handles only ShowLoading, building a new state from that
 * action's loading flag. The three-argument form passes its arguments to the interface's default
 * implementation.
 */
package unnamed

internal class StateReducer4 : ActionReducer<CardAddOptionsAction, CardAddOptionsState> {
    override fun reduce(action: CardAddOptionsAction, state: CardAddOptionsState, ds: CardAddOptionsState): CardAddOptionsState = super.reduce(action, state, ds)

    /**
     * Unmatched actions return the state unchanged.
     */
    override fun reduce(action: CardAddOptionsAction, state: CardAddOptionsState): CardAddOptionsState = when (action) {
        is LoadingState.ShowLoading -> CardAddOptionsState(action.isLoading)
        else -> state

    }
}
