package unnamed

import com.ixratia.app.obj.ExtendedUser

/**
 * Actions raised from the ride screen. Every case carries the RideContext it came from. The extra
 * marker interfaces decide which handlers pick a case up.
 */
sealed class ScreenAction4 : ActionMarker5 {
    /**
     * failedPaymentId is nullable, so handlers must accept a null id.
     */
    data class CheckOrder(
        override val context: RideContext,
        val failedPaymentId: String?,
    ) : ScreenAction4(), HasPaymentMethodId, ConditionalSource, RideContextAction
    
    data class AddCard(
        override val context: RideContext
    ) : ScreenAction4(), RideContextAction

    /**
     * The order check found no payment method picked for the ride (RideActionHandler): the ride asks for one.
     * A HasAnalyticsString, so the bottom-sheet slice (ActionReducer7) reduces it.
     */
    data class ResolvePaymentMethod(
        override val context: RideContext
    ) : ScreenAction4(), HasPaymentMethodId, HasAnalyticsString

    data class RequestOpenMap(
        override val context: RideContext,
        val routePointType: CatalogSession
    ) : ScreenAction4(), ExtendedSetMarker

    data class SelectPickupTimeOption(
        override val context: RideContext
    ) : ScreenAction4(), PickupTimeOptionMarker

    data class UpdateUserWithNewCard(
        override val context: RideContext,
        override val extendedUser: ExtendedUser
    ) : ScreenAction4(), ExtendedUserHolder, EventMarker3, PaymentCardMarker

    data class ZonesPointAdjustedOnMap(
        override val context: RideContext,
        val siteTarget: SearchOrigin
    ) : ScreenAction4()
}
