package unnamed

class ServicesUnavailableMiddleware(private val context: OrderContext) : ActionGuard() {

    override fun isRelevant(action: Action2, state: AppState): Boolean {
        // Any action other than ServicesAction throws ClassCastException here.
        val servicesAction = action as ServicesAction
        if (servicesAction.services.hasOnlyUnavailableMembershipServices()) {
            dispatch(MembershipAction.ServicesUnavailable(context))
        }
        // Always false: the guard never claims the action and only dispatches a side effect.
        return false
    }
}
