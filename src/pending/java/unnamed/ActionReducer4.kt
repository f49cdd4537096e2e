package unnamed

object ActionReducer4 : ActionReducer<Action2, PublicKeyState> {
    override fun reduce(action: Action2, w: PublicKeyState): PublicKeyState {
        var w = w
        if (action is UpdateEvent.KeyUpdateEvent) {
            w = w.copy(publicKey = action.publicKey)
        } else if (action is UpdateEvent.StatusUpdateEvent) {
            w = w.copy(status = action.status)
        } else if (action is ResetAction) {
            // Reset clears key and status together; other actions leave the state unchanged.
            w = PublicKeyState(null, RequestStatus.IdleState)
        }
        return w
    }
}
