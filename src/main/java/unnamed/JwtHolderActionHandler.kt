package unnamed

/**
 * Written from its callers (App's device-only block, DispatchFunction2 case 10) and the files beside it: no file of the
 * first commit holds it. The passenger's public key sync over the public key requests (ActionHandler8, the module's
 * PublicKeySynchronizer): the signed-in passenger's key (WheelyRSAKeyManager's pair, fetched by onResponse) is sent on
 * as a key update (DispatchFunction2 case 10: a failure sends nothing); a key update is uploaded (onSend), its status
 * reported as the public key state's UploadState (Progress, then Uploaded with the answered fingerprint or Fail), which
 * the favourites wait for (ProfileActionHandler, queryOrderId); a reset cancels both requests.
 * GUESS: no file sends a PublicKeyAction to start it, so the sync starts once the state holds a signed-in passenger whose
 * key this process has not synced yet, and App gives it every action (the first commit's key, PublicKeyActionHandlerKey,
 * is in no file).
 */
class JwtHolderActionHandler(val publicKeyRequests: ActionHandler8) : ReduxComponent<Action, ApplicationState>() {

    /** The passenger whose key was fetched for upload in this process. */
    private var syncedUserId: String? = null

    override fun isRelevant(action: Action, state: ApplicationState): Boolean {
        when (action) {
            is UpdateEvent.KeyUpdateEvent -> {
                dispatch(UpdateEvent.StatusUpdateEvent(UploadState.Progress))
                publicKeyRequests.onSend(action.publicKey) { result ->
                    dispatch(UpdateEvent.StatusUpdateEvent(result.fold({ UploadState.Uploaded(it) }, { UploadState.Fail(it) })))
                }
            }
            is ResetAction -> {
                publicKeyRequests.onClear()
                syncedUserId = null
            }
            else -> {
                val userId = state.getOrderUser()?.id
                if (userId != null && userId != syncedUserId) {
                    syncedUserId = userId
                    publicKeyRequests.onResponse(userId) { result ->
                        result.onSuccess { dispatch(UpdateEvent.KeyUpdateEvent(it)) }
                    }
                }
            }
        }
        return false
    }
}
