/*
 * Reduces the optional rate screen state. SendFeedbackProgress clears it to null. An existing
 * state has its rateState traced and then reduced by RateStateReducer, and without a previous
 * state the result stays null.
 */
package unnamed

object SearchReducer : Reducer<HasDetails, ScreenState5.Rate?, AppState> {
    override fun reduce(
        event: HasDetails,
        prevState: ScreenState5.Rate?,
        state: AppState
    ): ScreenState5.Rate? {
        return when {
            event is OrderFlowEvent.SendFeedbackProgress -> {
                null
            }

            prevState != null -> {
                ReducerTracer.instance.trace(event, RateStateReducer)
                prevState.copy(
                    rateState = RateStateReducer.reduce(
                        event,
                        prevState.rateState,
                        state
                    )
                )
            }

            else -> null
        }
    }
}
