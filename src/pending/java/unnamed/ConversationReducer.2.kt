package unnamed

import unnamed.ScreenState5.*

// The rest of ConversationReducer: two branches of its when, which hand the open modal to its own reducer.
// They go back in after the global navigation branches (the photo file branch before the history branch, the rate
// branch after `state is ScreenState5.Payment`), once their reducers compile: ProfileScreenReducer (pending; the first
// commit named it PhotoFileReducer and its actions PhotoAction) waits on OpenCamera, UserActions, EditMapper =
// ProfileEditReducer and the profile's modal reducers; SearchReducer (pending) waits on RateStateReducer (lost).
// Until then an open modal of these kinds keeps its state on other actions.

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
