package unnamed

// Joined: OverlayState is EmptyMarker6, the state of the card scanner's store (ReduxStore<EmptyMarker6, CardRecognition>,
// which CardRecognitionViewModel takes): it holds nothing, so the scanner's actions leave it as it is.

internal class StateReducer : ActionReducer<CardRecognition, EmptyMarker6> {
    /**
     * Every action returns the same state instance unchanged.
     */
    override fun reduce(action: CardRecognition, state: EmptyMarker6): EmptyMarker6 {
        return state
    }
}
