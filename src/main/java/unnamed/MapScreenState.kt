/*
 * Closed set of map screen states, each a data class; ride details default to no modal and a
 * success payment state, and the phone-number state's toString is built from its class alone,
 * leaving the number out.
 */
package unnamed

sealed interface MapScreenState {
    data class PickOnMap(val initialState: MapMarkerAction.ActiveRideMarkerClick) : MapScreenState
    data class RideDetails(
        val modalState: RateStateSource? = null,
        val transactionState: PaymentsState = PaymentsState.SuccessState()
    ) : MapScreenState
    data class ScreenStateValue(val value: PhoneNumber?) : MapScreenState {
        override fun toString(): String = getSimpleClassName(ScreenStateValue::class)
    }
}
