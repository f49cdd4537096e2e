package unnamed

import unnamed.ScreenState5.PhotoFileState

// The rest of ProfileScreenReducer: the first branch of its when, which goes back in before the UserLoaded branch once
// its action reaches it: OpenCamera (the camera's result file; NavigationAction.OpenCamera, now in, carries it as
// resultFile, but it is no StateSource, ProfileScreenReducer's action type; only the chat's take-photo button sends it,
// for the chat, and nothing sends it for the profile). Until then the profile's photo file is not set.

private fun pendingBranches(action: StateSource, state: PhotoFileState?, appState: AppState): PhotoFileState? {
        return when (action) {
            is OpenCamera -> {
                // With a null state these actions return null instead of creating a state.
                state?.copy(photoFile = action.context)
            }
            else -> state
        }
}
