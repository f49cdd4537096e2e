package unnamed

/**
 * Written from its callers (App's device-only block): no file of the first commit holds it.
 * App attaches it, over the public key requests (ActionHandler8), to the application store under
 * PublicKeyAction; DispatchFunction2 sends it a fetched key as a key update to dispatch.
 */
class JwtHolderActionHandler(val publicKeyRequests: ActionHandler8) : ReduxComponent<PublicKeyAction, ApplicationState>() {
    override fun isRelevant(action: PublicKeyAction, state: ApplicationState): Boolean = false
}
