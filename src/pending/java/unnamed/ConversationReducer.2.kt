package unnamed

import unnamed.ScreenState5.*

// The rest of ConversationReducer: three branches of its when, which hand the open modal to its own reducer.
// They go back in, in this order, after the global navigation branches (the photo file and history branches before
// `state is ScreenState5.Payment`, the rate branch after it), once their reducers compile: ProfileScreenReducer
// (pending; the first commit named it PhotoFileReducer and its actions PhotoAction) waits on OpenCamera, UserActions,
// EditMapper = ProfileEditReducer and the profile's modal reducers; HistoryModalReducer (pending, written) comes in
// with the first commit's HistoryReducer, which it hands the modal's ride details; SearchReducer (pending) waits on
// RateStateReducer (lost). Until then an open modal of these kinds keeps its state on other actions.

private fun pendingBranches(action: ContinuationHelper, state: ScreenState5?, environment: AppState): ScreenState5? {
        var reducerResult: Any? = state
        return when {
            state is PhotoFileState -> {
                if (action is StateSource) {
                    // Logged before delegating, so the handoff is recorded even if the delegate
                    // throws.
                    ReducerTracer.instance.trace(action, ProfileScreenReducer)
                    reducerResult = ProfileScreenReducer.reduce(action, state, environment)
                }
                // Null passes this cast; a non-ScreenState5 result throws ClassCastException.
                reducerResult as ScreenState5?
            }
            state is History -> {
                if (action is SessionEvent2){
                    ReducerTracer.instance.trace(action, HistoryModalReducer)
                    reducerResult = HistoryModalReducer.reduce(action, state, environment)
                }
                reducerResult as ScreenState5?
            }
            state is Rate -> {
                if (action is HasDetails) {

                    ReducerTracer.instance.trace(action, SearchReducer)
                    reducerResult = SearchReducer.reduce(action, state, environment)
                }
                reducerResult as ScreenState5?
            }
            else -> state
        }
}
