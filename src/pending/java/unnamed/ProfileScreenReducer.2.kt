package unnamed

import unnamed.ScreenState5.PhotoFileState

// The rest of ProfileScreenReducer: the first branch of its when, which goes back in before the UserLoaded branch once
// its action is in: OpenCamera (the camera's result file; NavigationAction.OpenCamera, pending, carries it as
// resultFile, and waits on ImagePickerAction, CameraAction, LoadResult and on being a StateSource; nothing in the build
// or in src/pending sends OpenCamera). Until then the profile's photo file is not set.

private fun pendingBranches(action: StateSource, state: PhotoFileState?, appState: AppState): PhotoFileState? {
        return when (action) {
            is OpenCamera -> {
                // With a null state these actions return null instead of creating a state.
                state?.copy(photoFile = action.context)
            }
            else -> state
        }
}
