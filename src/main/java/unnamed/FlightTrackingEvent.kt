/*
 * Models flight-tracking events as a sealed hierarchy, each with an optional RideContext. Input
 * events carry a flight number, a date or a map-pick request. The two result events are state
 * guards that build a screen effect in createTransition: an API error is mapped by its code, and a
 * single landed flight becomes a dialog offering an on-demand ride.
 */
package unnamed

import android.content.Context
import com.ixratia.commons.remote.errors.WheelyApiError
import com.ixratia.wheely.R

sealed class FlightTrackingEvent : InteractionSource, FlightTrackingAction {

    data class UpdateNumber private constructor(
        val number: String,
        override val context: RideContext?
    ) : FlightTrackingEvent() {
        /**
         * Takes context first and passes both values to the private primary constructor, so code
         * outside the class uses this argument order.
         */
        constructor(context: RideContext?, number: String) : this(number, context)
    }

    data class ChangeDate(
        val date: DateOption,
        override val context: RideContext?
    ) : FlightTrackingEvent()

    data class SelectCustomDate(
        val date: SerializableLocalDate,
        override val context: RideContext?
    ) : FlightTrackingEvent()

    data class RequestPickOnMap private constructor(
        val initialSiteTarget: SearchOrigin.ZonedOrigin?,
        val requestFor: CatalogSession,
        override val context: RideContext?
    ) : FlightTrackingEvent() {
        /**
         * The primary constructor is private, so code outside the class creates this event with
         * requestFor fixed to CatalogSession.PICKUP.
         */
        constructor(initialSiteTarget: SearchOrigin.ZonedOrigin?, context: RideContext?) :
            this(initialSiteTarget, CatalogSession.PICKUP, context)
    }

    data class FlightError(
        val error: WheelyApiError,
        override val context: RideContext?,
        val appContext: Context
    ) : FlightTrackingEvent(), StateGuard, CoroutineMarker {
        override fun createTransition(): InterceptorKey {
            // Checks run in order, so an error containing both flight_not_found and flight_number
            // gets the not-found dialog, which has an OK button and a button leading to airports.
            return when {
                error.contains("flight_not_found")
                -> ScreenEffect.ShowDialog(
                    message = Message3(
                        MessageText.Resource(R.string.flight_tracking_flight_not_found_title),
                        MessageText.Plain(ErrorMapper.messageFor(error, code = "flight_not_found"))
                    ),
                    DialogButton(titleRes = R.string.button_ok, action = SerializerProvider()),
                    DialogButton(
                        titleRes = R.string.flight_tracking_flight_not_found_secondary_button,
                        action = Destination3.GoToAirports(FlightSearchError.FlightNotFound, context)
                    )
                )
                // A bad flight number shows a plain message instead of a dialog; any other error
                // falls through to the generic API error effect.
                error.contains("flight_number")
                -> ScreenEffect.ShowMessage(
                    Message3(
                        MessageText.Resource(R.string.flight_tracking_wrong_flight_number_title),
                        MessageText.Plain(ErrorMapper.messageFor(error, code = "flight_number"))
                    )
                )
                else -> ScreenEffect.ShowApiError(error, null)
            }
        }

        /**
         * Prints only the error map and leaves out context and appContext; a null map prints as
         * errors={}.
         */
        override fun toString(): String =
            "${FlightError::class.java.simpleName}(errors=${error.toErrors() ?: emptyMap()})"
    }

    data class FindFlightSucceeded(
        val flights: List<Flight>,
        override val context: RideContext?,
        val airportPickupContext: RideScreen,
        val passenger: PassengerContact?,
        val welcomeBoardIsOn: Boolean
    ) : FlightTrackingEvent(), StateGuard, CoroutineMarker {

        /**
         * True only for exactly one flight with status LANDED; two landed flights, or one flight
         * not yet landed, give false.
         */
        override fun isValidState(state: AppState): Boolean = flights.size == 1 && flights[0].status == Flight.FlightStatus.LANDED

        /**
         * Built on first access and reads flights[0], so it must only be read when flights is
         * not empty.
         */
        val content by lazy { ScreenEffect.ShowDialog(
            message = Message3(MessageText.Resource(R.string.flight_tracking_already_landed_title)),
            DialogButton(titleRes = R.string.button_ok, action = SerializerProvider()),
            DialogButton(
                titleRes = R.string.flight_tracking_button_request_on_demand,
                action = when {
                    // From the Catalog screen the button routes from airports with that screen's
                    // rideContext; from anywhere else it goes to the site with this event's
                    // context; both use the first flight's pickup.
                    airportPickupContext is RideScreen.Catalog -> RoutePoint.FromAirports(airportPickupContext.rideContext, location = flights[0].pickup)
                    else -> HomeAction.GoToSite(context, site = flights[0].pickup)
                }
            )
        ) }

        /**
         * Returns the same dialog instance on each call, since content is built only once.
         */
        override fun createTransition(): InterceptorKey = content
    }

    data class FindFlight(override val context: RideContext?) : FlightTrackingEvent(), PaymentAction
}
