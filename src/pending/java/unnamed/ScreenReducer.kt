package unnamed

object ScreenReducer : ActionReducer<HandledMarker, HomeModalState.Payment> {
    override fun reduce(action: HandledMarker, state: HomeModalState.Payment): HomeModalState.Payment {
        return if (action is ListenerEvent) {
            ReducerMonitor.instance.onReduce(action, ActionToStateMapper)
            // Only ListenerEvent changes the state; any other action returns the same instance.
            HomeModalState.Payment(
                ActionToStateMapper.reduce(action, state.modalState)
            )
        } else state
    }
}
