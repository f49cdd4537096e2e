package unnamed

/**
 * Handles only the key-sharing actions; each one changes `status`, and only a received track record
 * fills in pickup, dropoff, key and date.
 */
internal object ShareKeyReducer : ActionReducer<UserAction, SupportBottomSheetState.ShareKey> {
    override fun reduce(action: UserAction, state: SupportBottomSheetState.ShareKey): SupportBottomSheetState.ShareKey {
        var resultState = state

        // Any action not matched below returns the incoming state instance unchanged.
        when (action) {
            is ReceivingStarted -> {
                resultState = state.copy(status = TransferState.ReceivingDetails)
            }
            is TrackUpdate.SetStatus -> {
                resultState = state.copy(status = action.status)
            }
            is TrackUpdate.TrackRecord -> {
                resultState = state.copy(
                    status = TransferState.ReceivingTrack,
                    pickup = action.track,
                    dropoff = action.previous,
                    key = action.payload,
                    date = action.recordedAt,
                )
            }
            is TrackUpdate.TrackReceiveComplete -> {
                // The track is taken from the action as is, while the earlier fields stay as
                // they were.
                resultState = state.copy(
                    status = TransferState.ReadyToSendKey,
                    track = action.track,
                )
            }
            is TrackUpdate.ShareKey -> {
                resultState = state.copy(status = TransferState.SendingKey)
            }
            else -> Unit
        }

        return resultState
    }
}
