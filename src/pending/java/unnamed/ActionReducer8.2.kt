package unnamed

// The rest of ActionReducer8, as the first commit holds it: a branch and a slice that go back into its when (and its
// fallback's state.copy) once their names are in the build. Neither has a sender or a reader in any file, so neither
// is written:
// - UpdateAddressesSuggestions: Screen.HomeScreen has no addressesSuggestions, HomeEvent no such action (HomeAction
//   is in no file).
// - The fallback's slice banners: Screen.HomeScreen has no banners, ReducerSource is in no file (Transformer3 stands
//   as an action marker here; the build's Transformer3 is a reducer type).
// (Rebook, the flight link and the pending promo code are in ActionReducer8.)

private fun pendingBranches(action: EventMarker3, state: Screen.HomeScreen, appState: AppState): Screen.HomeScreen {
        val tracer = ReducerTracer.instance
        return when (action) {
            is HomeAction.UpdateAddressesSuggestions -> {
                state.copy(addressesSuggestions = action.suggestions)
            }
            else -> {
                state.copy(
                    banners = if (action is Transformer3) {
                        tracer.trace(action, ReducerSource)
                        ReducerSource.reduceState(action, state.banners)
                    } else state.banners,
                )
            }
        }
}
