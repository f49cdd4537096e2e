package unnamed

sealed class AppAction : Action2 {

    data object Profile : AppAction(), NavigationMarker
    data object Payments : AppAction(), NavigationMarker
    data object Preferences : AppAction(), NavigationMarker
    data object Membership : AppAction(), NavigationMarker
    data object Debts : AppAction(), NavigationMarker, DebtsAction
    data class ShowOrders(val orderId: String?) : AppAction(), NavigationMarker
    data class ShowOrderPayments(val orderId: String?) : AppAction(), NavigationMarker, OrderPaymentsAction, ExtendedSetMarker
    data class ShowOrderDetails(val orderId: String?) : AppAction(), NavigationMarker, OrderDetailsAction
    data object AddCard : AppAction(), NavigationMarker

    data class Pickup(
        val serviceId: String?,
        val showServicePicker: Boolean
    ) : AppAction(), BookingAction, EventMarker3

    data class RequestDriver(val data: DriverRequestData) : AppAction(), BookingAction, StateGuard, EventMarker3 {
        /**
         * Built once per instance and returned by createTransition, so repeated calls give the
         * same effect. Being outside the constructor, it takes no part in equals, hashCode or
         * copy.
         */
        val progress: ScreenEffect.ShowProgress = ScreenEffect.ShowProgress(null)

        // The request can only be made once its origin is known
        override fun isValidState(state: AppState): Boolean {
            // The passed state is never read; only data decides validity.
            return data.origin != null
        }

        override fun createTransition(): InterceptorKey = progress
    }

    // The flight link is the first commit's OrderAction.AirportPickupRequested: a home action (ActionReducer8), which
    // the home list item's and modal's reducers take when no ride service answers its context.
    data class Flight(override val context: RideContext?, val state: FlightState) : AppAction(), ViewState3, FlightUpdate, SubStateAction, ContinuationHelper

    data object ShowOrdersHistory : AppAction(), NavigationMarker

    // A promo link's code: a home action, which ActionReducer8 keeps as the home screen's pending code.
    data class RedeemPromoCode(val code: String) : AppAction(), UiAction2, EventMarker3

}
