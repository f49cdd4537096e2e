package unnamed

import com.ixratia.app.obj.ServiceOffers

sealed class CardAction2 : ExtendedSetMarker {

    data object AdjustPickupTime : CardAction2()
    data object CallDriver : CardAction2()
    data object CopyLicensePlateToClipboard : CardAction2()

    data class AddCard(val context: RideContext) : CardAction2()

    // RequestOpenMap(context, routePointType) is ScreenAction4.RequestOpenMap, which the edit sheet sends.

    data class SelectPaymentMethodDone(
        val newPaymentMethodId: String,
        val analyticsPreviousPaymentMethodId: String?,
    ) : CardAction2(), Marker2

    data class ServicesForOrderLoaded(
        val services: ServiceOffers,
    ) : CardAction2(), StateGuard {

        /**
         * The value is fixed per instance, so createTransition always returns the default
         * transition (no screen effect: the progress the adjust showed clears).
         */
        val transition: InterceptorKey = VerificationEvents.DefaultEvent

        override fun createTransition(): InterceptorKey = transition
    }
}
