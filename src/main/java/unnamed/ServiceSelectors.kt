// Written from its callers: RideScreen.ConfirmationEditFlight, RideContextKt.getRideService, CatalogRoutePoints.
package unnamed

import com.ixratia.app.obj.ServiceOffer
import java.time.ZoneOffset

/** The offer of the selected service; null when none is selected or it is not among the offers. */
fun ServicePickerState.getService(): ServiceOffer? =
    selectedServiceId?.let { id -> services.firstOrNull { it.service.id == id } }

fun AppState.getService(context: RideContext): ServiceOffer? = getServicePickerState(context)?.getService()

/** The booking's pickup time (local at the service) as an instant, at the service's UTC offset (seconds). */
fun OrderState.BookingState.getServiceInstant(offer: ServiceOffer): TimeInstant? =
    pickupTime?.let { TimeInstant(it.dateTime.toInstant(ZoneOffset.ofTotalSeconds(offer.service.utc_offset))) }
