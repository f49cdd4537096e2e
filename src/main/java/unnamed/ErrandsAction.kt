package unnamed

import com.ixratia.app.obj.PaymentMethod

/**
 * Each action carries its OrderContext; being data classes, actions with equal fields compare
 * equal.
 */
internal sealed class ErrandsAction : ComposableScreenAction {
    data class AddCard(
        override val context: OrderContext
    ) : ErrandsAction(), HasFailureInfo

    data class UpdateErrandServices(
        override val context: OrderContext
    ) : ErrandsAction(), HasFailureInfo

    data class ReloadErrandServices(
        override val context: OrderContext
    ) : ErrandsAction(), MapAction

    /**
     * The errand offers for the ride's pickup, or the failure (ServicesMiddleware). A home ride action (EventMarker3,
     * SubStateAction, RideAction): the ride map's MapStateReducer takes its delivery banner.
     */
    data class ErrandServicesLoaded(
        val result: kotlin.Result<ErrandServiceOffersResponse>,
        override val context: OrderContext
    ) : ErrandsAction(), Action2, EventMarker3, SubStateAction, RideAction

    data class ConfirmButtonPressed(
        override val context: OrderContext
    ) : ErrandsAction(), ConditionalSource, TextStyleSource, RideContextAction

    data class NotificationPressed(
        override val context: OrderContext,
        val id: String,
        val now: FlightTime
    ) : ErrandsAction(), HasDispatch

    /** The ride map's delivery banner closed (MapStateReducer drops it). */
    data class NotificationHidden(
        override val context: OrderContext
    ) : ErrandsAction(), EventMarker3, SubStateAction, RideAction

    data class AddCardSuccess(
        override val context: OrderContext,
        val paymentMethod: PaymentMethod
    ) : ErrandsAction(), TextStyleSource, StateGuard {
        /**
         * A successfully added card closes the sheet, as BookingEvent.AddCardSuccess does.
         */
        override fun createTransition(): InterceptorKey = ScreenEffect.Close
    }
}
