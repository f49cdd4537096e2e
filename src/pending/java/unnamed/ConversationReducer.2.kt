package unnamed

import unnamed.ScreenState5.*

// The rest of ConversationReducer: a branch of its when, which hands the open modal to its own reducer.
// It goes back in after the global navigation branches (before the history branch), once its reducer compiles:
// ProfileScreenReducer (pending; the first commit named it PhotoFileReducer and its actions PhotoAction) waits on
// OpenCamera, UserActions, EditMapper = ProfileEditReducer and the profile's modal reducers. Until then an open
// modal of this kind keeps its state on other actions.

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
            else -> state
        }
}
