package unnamed

object LocationStateReducer : ActionReducer<PhoneNumberAction, LocationState> {
    /**
     * Ignores the previous state ds and applies the default reduction to the action and current
     * state.
     */
    override fun reduceWithPrevious(kn: Action?, o: Any?, ds: State3?): Any? {
        val action = kn as PhoneNumberAction?
        val state = o as LocationState?
        ds as LocationState?
        return super.reduceByDefault(action, state) as LocationState?
    }

    override fun reduce(kn: Action, o: Any?): Any? =
        with(o as LocationState) {
            // Any action not listed here leaves the state unchanged.
            when (val action = kn as PhoneNumberAction) {
                is LocationAction.SetState -> action.state
                is PermissionResult.Update -> {
                     // The current state is kept only while location permission is held.
                     if (LocationPermissions.hasLocationPermission(action.permissions)) {
                         this
                     } else {
                         LocationState.NotAvailable(PermissionStatus.PERMISSION_NOT_GRANTED)
                     }
                }
                is PermissionResult.LocationResult2 ->
                    if (action.isGranted) this
                    else LocationState.NotAvailable(PermissionStatus.PERMISSION_NOT_GRANTED)
                else -> this
            }
        }
}
