package unnamed

// Joined: FlightFlowState.FlightNumberState is FlowState.FlightNumber; FlightState's flightNumber is number,
// returnDate is customDate (the picked other date), origin is zonedPoint (its resolvedSite, the zoned site, is the
// snappingSite) and geoPoint is site (the known airport); the date buttons' setDate/setTitle are their date/title;
// formatMediumDate is DateFormatting's; FlightNumberAction.ChangeDate/RequestPickOnMap are FlightTrackingEvent's;
// CatalogAction.SelectDate/ShowClusterZonesSelector/ShowSiteSelector are UiAction's, CatalogLocation.FlightTracking
// is LocationCatalog's, RideCatalog.RideCatalogState is RideCatalogState.ForRoutePoint, LocationRole.PICKUP is
// CatalogSession.PICKUP, AnalyticsLocationType is SearchType, AirportsAction.GoToAirports is Destination3's with
// AirportsSource.BookWithoutFlightNumber as FlightSearchError's, and the rideContextProvider's current() is the
// screen's ride context. A guess: FlightState's date (in no field) is today, as the search's default day.

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogEvent
import com.ixratia.app.design.PAAButton
import com.ixratia.wheely.R
import kotlin.jvm.internal.FunctionReference
import java.time.LocalDate
import java.util.Locale

/**
 * Bound function reference that renders each FlightState onto its receiver, which must be a
 * FlightNumberScreen.
 */
class RideDateBinder(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReference(arity, receiver, owner, name, signature, flags), (FlightState) -> Any? {

    override operator fun invoke(state: FlightState) {
        val screen = boundReceiver as FlightNumberScreen
        val dateOption = state.dateOption
        val todayButton = screen.todayButton
        // Each date button is selected only when dateOption names it, so at most one is
        // highlighted.
        todayButton.isSelected = dateOption == DateOption.Today
        val tomorrowButton = screen.tomorrowButton
        tomorrowButton.isSelected = dateOption == DateOption.Tomorrow
        val otherDateButton = screen.otherDateButton
        otherDateButton.isSelected = dateOption == DateOption.OtherDate
        val ctx = screen.context
        val pickupDate = LocalDate.now()
        todayButton.date = DateFormatting.formatMediumDate(ctx, pickupDate)
        // Tomorrow's label is derived from the same day as today's.
        tomorrowButton.date = DateFormatting.formatMediumDate(ctx, pickupDate.plusDays(1))
        // Progress takes priority, so a short flight number doesn't disable the button while a
        // request is running.
        screen.submitButton.setButtonStyle(
            when {
                (state.flowState as? FlowState.FlightNumber)?.isProgressing == true -> PAAButton.ButtonStyle.PROGRESS
                // A flight number under 3 characters after trimming disables submit; for example,
                // "AB" is rejected.
                state.number.trim().length < 3 -> PAAButton.ButtonStyle.DISABLED_NORMAL
                else -> PAAButton.ButtonStyle.NORMAL
            }
        )
        val returnDate = state.customDate
        // Without a return date, the third button shows a generic title and an empty date line.
        if (returnDate == null) {
            otherDateButton.title = ctx.getString(R.string.flight_tracking_flight_number_other_date)
            otherDateButton.date = ""
        } else {
            val date = returnDate.value
            otherDateButton.title = screen.dateFormatter.withLocale(Locale.getDefault()).format(date)
            otherDateButton.date = DateFormatting.formatMediumDate(ctx, date)
        }
        val rideContext = screen.rideContext
        // When a return date exists but isn't the selected option, tapping switches to OtherDate
        // rather than reselecting the date.
        screen.dateAction = if (returnDate != null && dateOption != DateOption.OtherDate) {
            FlightTrackingEvent.ChangeDate(DateOption.OtherDate, rideContext)
        } else {
            UiAction.SelectDate(rideContext, returnDate)
        }
        val pickup = state.zonedPoint
        val site = pickup?.snappingSite
        val action: Action = if (site != null && pickup != null) {
            when {
                // A pickup outside the site's zones in a clustered site makes the user pick a zone
                // first.
                site.cluster != null && (!pickup.isInZone(site)) -> {
                    val cluster = requireNotNull(site.cluster)
                    UiAction.ShowClusterZonesSelector(
                        rideContext,
                        cluster,
                        LocationCatalog.FlightTracking(pickup.zones),
                    )
                }
                // With more than one snapping point the user must choose on the map; otherwise the
                // pickup is accepted directly.
                site.zone.snapping_points.size > 1 -> FlightTrackingEvent.RequestPickOnMap(pickup, rideContext)
                else -> CatalogEvent.LocationFound(
                    rideContext,
                    CatalogSession.PICKUP,
                    pickup,
                    SearchType.Search,
                )
            }
        } else {
            // Without a resolved pickup the context is taken from the screen.
            val rideContextProvider = screen.airportPickupContext
            // A region with locations opens the site selector, one without goes straight to
            // airports, and no region opens the airport list.
            val pickupRegion = state.site
            if (pickupRegion != null) {
                if (pickupRegion.hasLocations()) {
                    UiAction.ShowSiteSelector(
                        RideCatalogState.ForRoutePoint(
                            rideContextProvider.rideContext,
                            CatalogSession.PICKUP,
                            SearchType.Airport,
                            true,
                            false,
                        ),
                        pickupRegion,
                    )
                } else {
                    RoutePoint.FromAirports(rideContextProvider.rideContext, location = pickupRegion)
                }
            } else {
                Destination3.GoToAirports(FlightSearchError.BookWithoutFlightNumber, rideContextProvider.rideContext)
            }
        }
        // The listener is replaced on every state, so a click always uses the latest computed
        // action (ActionClickListener case 1, written inline).
        screen.clickTarget.setOnClickListener { screen.dispatch(action) }
    }
}
