/*
 * Payment reducer: ListenerEvent actions are traced, passed to ActionToStateMapper on modalState
 * and wrapped in a new Payment. Other actions keep the state.
 */
package unnamed

object ScreenReducer : ActionReducer<HandledMarker, ScreenState5.Payment> {
    override fun reduce(action: HandledMarker, state: ScreenState5.Payment): ScreenState5.Payment {
        return if (action is ListenerEvent) {
            ReducerTracer.instance.trace(action, ActionToStateMapper)
            ScreenState5.Payment(
                ActionToStateMapper.reduce(action, state.modalState)
            )
        } else state
    }
}
