package unnamed

import com.ixratia.app.obj.ServiceOffers

sealed class CardAction2 : ExtendedSetMarker {

    data object AdjustPickupTime : CardAction2()
    data object CallDriver : CardAction2()
    data object CopyLicensePlateToClipboard : CardAction2()

    data class AddCard(val context: RideContext) : CardAction2()

    /**
     * This action implements ContextHolder, so its context overrides that member. AddCard carries
     * a context but does not.
     */
    data class RequestOpenMap(
        override val context: RideContext,
        val routePointType: CatalogSession
    ) : CardAction2(), ContextHolder

    data class SelectPaymentMethodDone(
        val newPaymentMethodId: String,
        val analyticsPreviousPaymentMethodId: String?,
    ) : CardAction2(), Marker2

    data class ServicesForOrderLoaded(
        val services: ServiceOffers,
    ) : CardAction2(), StateGuard {

        /**
         * The value is fixed per instance, so createTransition always returns
         * OrderTransition.Default.
         */
        val transition: Transition = OrderTransition.Default

        override fun createTransition(): Transition = transition
    }
}
