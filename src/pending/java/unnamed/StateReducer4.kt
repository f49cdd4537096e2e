package unnamed

class StateReducer4 : Reducer {
    override fun reduceWithState(action: Action2,  state: Any?, ds: State3): Any? = super.reduceWithState(action, state, ds)

    /**
     * The cast throws for other action types. Unmatched actions return the state unchanged.
     */
    override fun reduce(action: Action2, state: Any): Any? = when (val action = action as CardAddOptionsAction) {
        is LoadingState.ShowLoading -> CardAddOptionsState(action.isLoading)
        else -> state

    }
}
