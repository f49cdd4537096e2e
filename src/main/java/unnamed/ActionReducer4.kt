/*
 * Key and status updates each replace one field of the state, a reset returns a fresh state with
 * no key and Idle status, and any other action leaves it unchanged.
 */
package unnamed

object ActionReducer4 : ActionReducer<PublicKeyAction, PublicKeyState> {
    override fun reduce(action: PublicKeyAction, w: PublicKeyState): PublicKeyState {
        var w = w
        if (action is UpdateEvent.KeyUpdateEvent) {
            w = w.copy(publicKey = action.publicKey)
        } else if (action is UpdateEvent.StatusUpdateEvent) {
            w = w.copy(status = action.status)
        } else if (action is ResetAction) {
            w = PublicKeyState(null, UploadState.Idle)
        }
        return w
    }
}
