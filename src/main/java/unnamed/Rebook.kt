// Written from its callers: ActionReducer8 (RebookKt.rideStateFor(action.data, context) for the ride a RebookRide
// opens, inline or modal) and ReorderReducer (createOrigin(site, null, OriginSource.Default(), paymentMethod) for
// each site of the old order, PrebookingUtils.findServiceOffer(info, serviceId) for the offer of the order's
// service).
package unnamed

import com.ixratia.app.obj.PaymentMethod
import com.ixratia.app.obj.ServiceOffer

/**
 * The ride a rebook opens in the given context, with the old order's service preselected. With a destination it is
 * the booking step over the old route (stops, comment, passenger, reference, long-journey option); without one it is
 * the map at the old pickup, which keeps the rest as the booking to come back to (as a booking sent back to the map
 * does, RideStateReducer). The pickup is the old one, so it counts as chosen by hand.
 */
fun rideStateFor(data: ScreenState3, context: RideContext): RideState2 {
    val pickupState = SiteState(data.getSelectedAccount(), LoadState2.Done)
    val destination = data.getDestination()
    val subState = if (destination != null) {
        OrderState.BookingState(
            pickupState = pickupState,
            stops = data.getItems(),
            dropoff = destination,
            comment = data.getAction(),
            passenger = data.getHeader(),
            reference = data.getPaymentMethod(),
            longJourneyOption = data.getCurrency(),
        )
    } else {
        OrderState.MapState(
            pickupState = pickupState,
            previousConfirmationState = ScreenState4(
                name = pickupState.site?.type,
                point = pickupState.site?.position,
                items = data.getItems(),
                selectedItem = null,
                detail = null,
                route = RoutePoints.EMPTY,
                comment = data.getAction(),
                status = data.getPaymentMethod(),
                options = data.getHeader(),
                filter = null,
                welcomeBoardState = AccessState.Disabled,
                extra = null,
                mode = data.getCurrency(),
                visible = false,
            ),
        )
    }
    return RideState2(
        context = context,
        servicesState = ServicePickerState(selectedServiceId = data.getTitle()),
        manualPickup = true,
        subState = subState,
    )
}

/** Where a rebooked site comes from: the old order (Default). */
sealed class OriginSource {
    class Default : OriginSource()
}

/**
 * The search origin of a rebooked site. SearchOrigin holds neither a source nor a payment method, so the origin is
 * the plain site, as the stops beside it are (SearchOrigin.RegularOrigin); the snapping site is null at every call.
 */
@Suppress("UNUSED_PARAMETER")
fun createOrigin(site: Place.Site, snappingSite: ZonedSnappingSite?, source: OriginSource, paymentMethod: PaymentMethod?): SearchOrigin =
    SearchOrigin.RegularOrigin(site)

/** The picker's offer of the given service, or null when it does not offer it. */
fun PrebookingUtils.findServiceOffer(info: ServicePickerState, serviceId: String): ServiceOffer? =
    info.services.firstOrNull { it.service.id == serviceId }
