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

    /** The errand offers for the ride's pickup, or the failure (ServicesMiddleware); nothing reduces it yet. */
    data class ErrandServicesLoaded(
        val result: kotlin.Result<ErrandServiceOffersResponse>,
        override val context: OrderContext
    ) : ErrandsAction(), Action2

    data class ConfirmButtonPressed(
        override val context: OrderContext
    ) : ErrandsAction(), ConditionalSource, TextStyleSource, RideContextAction

    data class NotificationPressed(
        override val context: OrderContext,
        val id: String,
        val now: FlightTime
    ) : ErrandsAction(), HasDispatch

    data class NotificationHidden(
        override val context: OrderContext
    ) : ErrandsAction()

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
