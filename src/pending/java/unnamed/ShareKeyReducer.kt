package unnamed

/**
 * Handles only the key-sharing actions; each one changes `track`, and only a received track record
 * fills in pickup, dropoff, key and date.
 */
internal object ShareKeyReducer : ActionReducer<UserAction, ShareKeyState> {
    override fun reduce(action: UserAction, state: ShareKeyState): ShareKeyState {
        var resultState = state

        // Any action not matched below returns the incoming state instance unchanged.
        when (action) {
            is ReceivingStarted -> {
                resultState = state.copy(track = TransferState.ReceivingDetailsState)
            }
            is TrackUpdate.SetStatus -> {
                resultState = state.copy(track = action.status)
            }
            is TrackUpdate.TrackRecord -> {
                resultState = state.copy(
                    track = TransferState.ReceivingTrackState,
                    pickup = action.track,
                    dropoff = action.code,
                    key = action.payload,
                    date = action.recordedAt,
                )
            }
            is TrackUpdate.TrackReceiveComplete -> {
                // keyUnavailable is taken from the action as is, while the earlier track fields
                // stay as they were.
                resultState = state.copy(
                    track = TransferState.ReadyToSendKeyState,
                    keyUnavailable = action.keyUnavailable,
                )
            }
            is TrackUpdate.ShareKey -> {
                resultState = state.copy(track = TransferState.SendingKeyState)
            }
        }

        return resultState
    }
}
