package unnamed

import com.ixratia.app.obj.LongJourney

/**
 * The flow open over a booking (OrderState.BookingState.modalState); null when none is open.
 * OrderReducer opens and closes these. Written from its callers.
 */
sealed interface AddressResult {

    /** The booking's add-card screen, for the user's phone (BookingEvent.OpenAddCard). */
    data class NewFlow(val phone: PhoneNumber?) : AddressResult

    /** Choosing who rides (BookingEvent.OpenSelectPassenger). */
    data class PassengerPicker(val state: PassengerPickerState4) : AddressResult

    /** The chauffeur-for-a-day options, opened on the selected one (BookingEvent.OpenChauffeurForADay). */
    data class ChauffeurForADay(val selectedOption: LongJourney.LongJourneyKey) : AddressResult

    data object SeeAll : AddressResult

    /** Picking a route point on the map from the booking, as the other screens' PickOnMap states hold it. */
    data class PickOnMap(val initialState: MapMarkerAction.ConfirmationMarkerClick) : AddressResult

    /**
     * Moving the pickup or the drop-off out of a time-sensitive zone before the order is sent; scheduled is the
     * pickup time the zones are filtered for (null: the ride is requested now).
     */
    data class RouteAdjust(
        val initialState: MapMarkerAction.ZonesRouteAdjust,
        val pickup: SearchOrigin.ZonedOrigin?,
        val destination: SearchOrigin.ZonedOrigin?,
        val scheduled: TimeInstant?,
    ) : AddressResult
}
