package unnamed

// Waits: nothing builds it, and nothing reads MembershipAction.ServicesUnavailable (in no file); the build's
// ServicesAction carries no services list (ServicesLoaded's serviceOffers would be it) and ActionGuard's isRelevant takes
// an Action (this file overrides it with Action2).

class ServicesUnavailableMiddleware(private val context: OrderContext) : ActionGuard() {

    override fun isRelevant(action: Action2, state: AppState): Boolean {
        // Any action other than ServicesAction is not relevant here.
        val servicesAction = action as? ServicesAction ?: return false
        if (servicesAction.services.hasOnlyUnavailableMembershipServices()) {
            dispatch(MembershipAction.ServicesUnavailable(context))
        }
        // Always false: the guard never claims the action and only dispatches a side effect.
        return false
    }
}
