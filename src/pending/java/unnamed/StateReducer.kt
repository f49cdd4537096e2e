package unnamed

internal class StateReducer : ActionReducer<CardRecognition, OverlayState> {
    /**
     * Every action returns the same state instance unchanged.
     */
    override fun reduce(action: CardRecognition, state: OverlayState): OverlayState {
        return state
    }
}
