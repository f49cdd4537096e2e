package unnamed

// Waits: the flight number step's renderer over FlightNumberScreen (written, in: its today, tomorrow and submit
// buttons are rendered there); the rest names what no file holds: FlightFlowState (FlowState), FlightState's date,
// returnDate, origin, geoPoint and flightNumber, Days, FlightNumberAction, CatalogAction.SelectDate,
// ShowClusterZonesSelector, ShowSiteSelector, CatalogLocation, AirportsAction, AirportsSource, RideCatalog,
// the screen's otherDateButton, clickTarget, dateAction, dateFormatter and rideContextProvider; FunctionReference,
// formatMediumDate, the date buttons' setDate/setTitle, primaryLocale/withLocale. Nothing binds it (its binding site
// in the lost flight number screen).

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogEvent
import com.ixratia.app.design.PAAButton
import com.ixratia.wheely.R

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
) : FunctionReference(arity, receiver, owner, name, signature, flags), (FlightState) -> Unit {

    override operator fun invoke(p1: FlightState) {
        val screen = receiver as FlightNumberScreen
        val dateOption = p1.dateOption
        val todayButton = screen.todayButton
        // Each date button is selected only when dateOption names it, so at most one is
        // highlighted.
        todayButton.isSelected = dateOption == DateOption.Today
        val tomorrowButton = screen.tomorrowButton
        tomorrowButton.isSelected = dateOption == DateOption.Tomorrow
        val otherDateButton = screen.otherDateButton
        otherDateButton.isSelected = dateOption == DateOption.OtherDate
        val ctx = screen.context
        val pickupDate = p1.date
        todayButton.setDate(ctx.formatMediumDate(pickupDate.date))
        // Tomorrow's label is derived from the pickup date, not from the current clock.
        tomorrowButton.setDate(ctx.formatMediumDate(pickupDate.plus(Days(0, 1, 3)).date))
        // Progress takes priority, so a short flight number doesn't disable the button while a
        // request is running.
        screen.submitButton.setButtonStyle(
            when {
                (p1.flowState as? FlightFlowState.FlightNumberState)?.isProgressing == true -> PAAButton.ButtonStyle.PROGRESS
                // A flight number under 3 characters after trimming disables submit; for example,
                // "AB" is rejected.
                p1.flightNumber.trimmed().toString().length < 3 -> PAAButton.ButtonStyle.DISABLED_NORMAL
                else -> PAAButton.ButtonStyle.NORMAL
            }
        )
        val returnDate = p1.returnDate
        // Without a return date, the third button shows a generic title and an empty date line.
        if (returnDate == null) {
            otherDateButton.setTitle(ctx.getString(R.string.flight_tracking_flight_number_other_date))
            otherDateButton.setDate("")
        } else {
            val date = returnDate.date
            otherDateButton.setTitle(screen.dateFormatter.format(date).withLocale(ctx.primaryLocale.holder))
            otherDateButton.setDate(ctx.formatMediumDate(date))
        }
        val rideContext = screen.rideContext
        // When a return date exists but isn't the selected option, tapping switches to OtherDate
        // rather than reselecting the date.
        screen.dateAction = if (returnDate != null && dateOption != DateOption.OtherDate) {
            FlightNumberAction.ChangeDate(DateOption.OtherDate, rideContext)
        } else {
            CatalogAction.SelectDate(returnDate, rideContext)
        }
        val pickup = p1.origin
        val site = pickup?.resolvedSite
        val action: Any = if (site != null && pickup != null) {
            when {
                // A pickup outside the site's zones in a clustered site makes the user pick a zone
                // first.
                site.cluster != null && (!pickup.isInZone(site)) -> {
                    val cluster = requireNotNull(site.cluster)
                    CatalogAction.ShowClusterZonesSelector(
                        rideContext,
                        cluster,
                        CatalogLocation.FlightTracking(pickup.zones),
                    )
                }
                // With more than one snapping point the user must choose on the map; otherwise the
                // pickup is accepted directly.
                site.zone.snapping_points.size > 1 -> FlightNumberAction.RequestPickOnMap(pickup, rideContext)
                else -> CatalogEvent.LocationFound(
                    rideContext,
                    LocationRole.PICKUP,
                    pickup,
                    AnalyticsLocationType.Search,
                )
            }
        } else {
            // Without a resolved pickup the context is taken fresh from the provider
            val rideContextProvider = screen.rideContextProvider
            // A region with locations opens the site selector, one without goes straight to
            // airports, and no region opens the airport list.
            val pickupRegion = p1.geoPoint
            if (pickupRegion != null) {
                if (pickupRegion.hasLocations()) {
                    CatalogAction.ShowSiteSelector(
                        RideCatalog.RideCatalogState(
                            rideContextProvider.current(),
                            LocationRole.PICKUP,
                            AnalyticsLocationType.Airport,
                            true,
                            false,
                        ),
                        pickupRegion,
                    )
                } else {
                    RoutePoint.FromAirports(rideContextProvider.current(), pickupRegion)
                }
            } else {
                AirportsAction.GoToAirports(AirportsSource.BookWithoutFlightNumber, rideContextProvider.current())
            }
        }
        // The listener is replaced on every state, so a click always uses the latest computed
        // action.
        screen.clickTarget.setOnClickListener(ActionClickListener(screen, action, 1))
    }
}
