/*
 * Reduces actions into a location state. Content actions replace it, permission results set it to
 * NotAvailable with PERMISSION_NOT_GRANTED when location permission is missing, and other actions
 * keep it.
 */
package unnamed

object LocationStateReducer : ActionReducer<PhoneNumberAction, LocationState> {
    /**
     * Ignores its third state argument and defers to the two-argument reduce.
     */
    override fun reduce(kn: PhoneNumberAction, o: LocationState, ds: LocationState): LocationState {
        val action = kn as PhoneNumberAction?
        val state = o as LocationState?
        ds as LocationState?
        return reduce(kn, o)
    }

    override fun reduce(kn: PhoneNumberAction, o: LocationState): LocationState =
        with(o) {
            when (val action = kn) {
                is ViewState2.Content -> action.state
                is PermissionResult.Update -> {
                     // The current state is kept as is while location permission is present.
                     if (action.permissions.hasLocationPermission()) {
                         this
                     } else {
                         LocationState.NotAvailable(LocationUnavailableReason.PERMISSION_NOT_GRANTED)
                     }
                }
                is PermissionResult.LocationResult ->
                    if (action.isAnyGranted()) this
                    else LocationState.NotAvailable(LocationUnavailableReason.PERMISSION_NOT_GRANTED)
                else -> this
            }
        }
}
