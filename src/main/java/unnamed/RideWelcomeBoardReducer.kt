// Opens a ride's confirmation (ConfirmOrderAction.Open) from the pickup sheet's book button (ProceedToConfirmationAction:
// a members-only service for a non-member opens the membership screen instead, a service that takes only bookings
// ahead the pickup time picker, or the prebooking screen where the pickup has a welcome board), from the time picked
// there, from a flight picked in the airport pickup (FlightPickerAction.FlightSelected, FlightDetailsView's continue)
// and from the catalog's route done on a ride with no services state; the pickup sheet (StoreSubscription3) and
// the error sheet (RideErrorSheet.StoreSubscription) bind it for their ride context while resumed. Joined:
// getStateOrNull -> getMapState (its pickup/confirmation -> pickupState/previousConfirmationState), getRideService ->
// getService, a site state's origin -> siteTarget, TravelItem.FlightItem -> TravelItem.Flight, routeSelection ->
// newSiteTargets, ScreenState4's location/reference/passenger -> point/status/options,
// ArrivalTime.roundToMinuteGrid(start) -> "is before the start slot" (a guess), ScreenAction.Show(AppScreen.Membership)
// -> AppAction.Membership (what wheely://membership sends), TimePickerNavigation.Open(TimePickerMode.Prebooking(..))
// -> UiAction.PickupTimePicker(PickupPickerContext.Prebooking(..)), PickupTimeAction2 -> PickupTimeAction (its mode
// -> pickerContext), BookingUtils.isWelcomeBoardAllowed -> isWelcomeBoardEnabled, defaultWelcomeBoardState ->
// defaultFor. The catalog-done branch reads getRideInfo as the first commit does: the ride's service picker state, as
// every other reader of the first commit types it, set on every ride; so the catalog's done closes the catalog back
// to the pickup sheet (HomeRideCatalog), whose book button opens the confirmation on the route.
package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRouteAction
import com.ixratia.app.obj.LongJourney
import com.ixratia.app.obj.ServiceOffer
import com.ixratia.app.obj.fixedOffset
import com.ixratia.app.obj.unavailableNoMembership

class RideWelcomeBoardReducer(
    val rideContext: RideContext,
    val preferences: AppPreferences
) : ReduxComponent<Action, State>() {

    override fun isRelevant(action: Action, state: State): Boolean {
        // Throws ClassCastException for any action that is not a RideDataSource, so only ride
        // actions may reach this component.
        action as RideDataSource
        val appState = state as AppState
        if (action.context == rideContext) {
            val mapStateBefore = appState.getMapState(rideContext)
            // No map state for this context means nothing is dispatched for any action.
            if (mapStateBefore == null) return false

            val confirmationStateBefore = mapStateBefore.pickupState
            val longJourneyStateBefore = mapStateBefore.previousConfirmationState
            // Only this branch returns true; the other branches dispatch and still fall through to
            // false.
            if (action is ProceedToConfirmationAction) {

                val rideService = appState.getService(rideContext)
                val currentData = buildPreviousConfirmation(rideService, confirmationStateBefore.siteTarget, longJourneyStateBefore)

                // A previously chosen flight that already matches the meet option skips the prebooking flow
                val flight = currentData?.flight
                val meetOption = currentData?.pickupMeetOption
                val flightMatchesMeetOption = flight != null && meetOption is TravelItem.Flight &&
                        flight.fullFlightNumber == meetOption.flightNumber

                // The membership screen takes precedence over both the prebooking flow and the
                // confirmation screen.
                val confirmAction: Action = if (rideService?.service?.unavailableNoMembership() == true) {
                    AppAction.Membership
                } else if (rideService != null && rideService.acceptsOnlyPrebookings() && !flightMatchesMeetOption) {
                    // The welcome board starts Disabled unless the site has one and it is allowed;
                    // otherwise the reused state wins over the passenger default.
                    val accessState = if (BookingUtils.hasWelcomeBoard(confirmationStateBefore) && BookingUtils.isWelcomeBoardEnabled(confirmationStateBefore, preferences)) {
                        currentData?.welcomeBoardState ?: defaultFor(currentData?.passenger)
                    } else {
                        AccessState.Disabled
                    }
                    // A site without a welcome board goes straight to the time picker and skips
                    // the prebooking screen.
                    if (BookingUtils.hasWelcomeBoard(confirmationStateBefore)) {
                        PrebookingAction.Show(
                            rideContext, currentData?.pickupTime, currentData?.passenger,
                            currentData?.pickupMeetOption, accessState,
                            BookingUtils.hasWelcomeBoard(confirmationStateBefore)
                        )
                    } else {
                        UiAction.PickupTimePicker(
                            PickupPickerContext.Prebooking(currentData?.pickupTime, rideContext)
                        )
                    }
                } else {
                    // The reminder flag falls back to the previous confirmation's visible flag
                    // only when no previous data could be built.
                    ConfirmOrderAction.Open(
                        rideContext, confirmationStateBefore, currentData?.stops, currentData?.dropoff,
                        currentData?.route ?: RoutePoints.EMPTY, currentData?.pickupTime, currentData?.comment,
                        currentData?.reference, currentData?.passenger, currentData?.pickupMeetOption,
                        currentData?.welcomeBoardState ?: AccessState.Disabled,
                        currentData?.flight, currentData?.longJourneyOptionKey,
                        currentData?.bookForOtherReminderShown ?: longJourneyStateBefore?.visible ?: false
                    )
                }
                dispatch(confirmAction)
                return true
            } else if (action is PickupTimeAction.PickupTimeSelected) {
                // Times picked in other picker modes are ignored here.
                if (action.pickerContext is PickupPickerContext.Prebooking) {
                    // The meet option is cleared and the welcome board is disabled; the passenger
                    // is carried over from the previous confirmation.
                    processPickupUpdate(mapStateBefore, appState, action.pickupTime, AccessState.Disabled, null, longJourneyStateBefore?.options)
                }
            } else if (action is PickupAction.Done) {
                processPickupUpdate(mapStateBefore, appState, action.pickupTime, action.welcomeBoardState, action.pickupMeetOption, action.passenger)
            } else if (action is FlightPickerAction.FlightSelected) {
                val currentData = buildPreviousConfirmation(appState.getService(rideContext), confirmationStateBefore.siteTarget, longJourneyStateBefore)
                // The flight's pickup replaces the site. The time is reset to null and the meet
                // option becomes the flight number.
                val updatedSite = SiteState(action.pickup, LoadState2.Done)

                val confirm = ConfirmOrderAction.Open(
                    rideContext,
                    updatedSite,
                    currentData?.stops,
                    currentData?.dropoff,
                    currentData?.route ?: RoutePoints.EMPTY,
                    null,
                    currentData?.comment,
                    currentData?.reference,
                    action.passenger,
                    TravelItem.Flight(action.flight.fullFlightNumber),
                    action.welcomeBoardState,
                    action.flight,
                    currentData?.longJourneyOptionKey,
                    currentData?.bookForOtherReminderShown ?: longJourneyStateBefore?.visible ?: false,
                )

                dispatch(confirm)
            } else if (action is CatalogRouteAction.UpdateAndClose && appState.getRideInfo(rideContext) == null) {
                val routeSelection = action.newSiteTargets
                val updatedSite = SiteState(routeSelection.pickup, LoadState2.Done)
                // Previous data is matched against the newly selected pickup, not the old origin,
                // so the distance checks use the new place.
                val currentData = buildPreviousConfirmation(appState.getService(rideContext), routeSelection.pickup, longJourneyStateBefore)

                val confirm = ConfirmOrderAction.Open(
                    rideContext,
                    updatedSite,
                    routeSelection.stops?.filterNotNull(),
                    routeSelection.dropoff,
                    currentData?.route ?: RoutePoints.EMPTY,
                    currentData?.pickupTime,
                    currentData?.comment,
                    currentData?.reference,
                    currentData?.passenger,
                    currentData?.pickupMeetOption,
                    currentData?.welcomeBoardState ?: AccessState.Disabled,
                    currentData?.flight,
                    currentData?.longJourneyOptionKey,
                    currentData?.bookForOtherReminderShown ?: longJourneyStateBefore?.visible ?: false,
                )

                dispatch(confirm)
            }
        }
        return false
    }

    /**
     * The caller supplies time, passenger, meet option and welcome board. The flight is always
     * null here.
     */
    fun processPickupUpdate(
        mapStateBefore: OrderState.MapState,
        state: AppState,
        pickupTime: ArrivalTime?,
        welcomeBoardState: AccessState,
        pickupMeetOption: TravelItem?,
        passenger: PassengerContact?
    ) {
        val service = state.getService(rideContext)
        val confirmationStateBefore = mapStateBefore.pickupState

        val currentData =
            buildPreviousConfirmation(service, confirmationStateBefore.siteTarget, mapStateBefore.previousConfirmationState)
        val confirm = ConfirmOrderAction.Open(
            rideContext,
            confirmationStateBefore,
            currentData?.stops,
            currentData?.dropoff,
            currentData?.route ?: RoutePoints.EMPTY,
            pickupTime,
            currentData?.comment,
            currentData?.reference,
            passenger,
            pickupMeetOption,
            welcomeBoardState,
            null,
            currentData?.longJourneyOptionKey,
            currentData?.bookForOtherReminderShown
                ?: mapStateBefore.previousConfirmationState?.visible ?: false,
        )
        dispatch(confirm)
    }

    data class PreviousConfirmationData(
        val stops: List<SearchOrigin>?,
        val dropoff: SearchOrigin?,
        val route: RoutePoints,

        val pickupTime: ArrivalTime?,
        val comment: CommentSource?,
        val reference: ReferenceText?,
        val passenger: PassengerContact?,
        val pickupMeetOption: TravelItem?,
        val welcomeBoardState: AccessState?,
        val flight: Flight?,
        val longJourneyOptionKey: LongJourney.LongJourneyKey?,
        val bookForOtherReminderShown: Boolean
    ) {
        /**
         * The printed name differs from the class name, so logs show
         * "ActualDataFromPreviousConfirmation".
         */
        override fun toString(): String =
            "ActualDataFromPreviousConfirmation(stops=$stops, dropoff=$dropoff, route=$route" +
                    ", pickupTime=$pickupTime, comment=$comment, reference=$reference, passenger=$passenger" +
                    ", pickupMeetOption=$pickupMeetOption, welcomeBoardState=$welcomeBoardState, flight=$flight" +
                    ", longJourneyOptionKey=$longJourneyOptionKey, bookForOtherReminderShown=$bookForOtherReminderShown)"
    }

    companion object {

        /**
         * Returns null unless service, pickup and the previous state are all present.
         */
        @JvmStatic
        fun buildPreviousConfirmation(
            service: ServiceOffer?,
            pickup: SearchOrigin?,
            longJourneyState: ScreenState4?
        ): PreviousConfirmationData? {
            if (service != null && pickup != null && longJourneyState != null) {
                var itemId: TravelItem? = null
                var accessState: AccessState? = null
                var flight: Flight? = null
                val location = longJourneyState.point
                // Welcome board data is reused only for the same kind of place close to the previous one
                if (longJourneyState.name == pickup.site.type) {
                    // Meet option, welcome board and flight are copied together or not at all.
                    // That needs the same place type, a distance strictly under 50.0 and a site
                    // that can have a board.
                    if (location != null && distanceBetween(location, pickup.site.position) < 50.0 && pickup.site.canHaveWelcomeBoard()) {
                        accessState = longJourneyState.welcomeBoardState
                        itemId = longJourneyState.filter
                        flight = longJourneyState.extra
                    }
                }
                // The route needs an exact position match, which is stricter than the 50.0
                // distance used elsewhere.
                val route = if (location == pickup.site.position) longJourneyState.route else RoutePoints.EMPTY

                val longJourneyDetailDate = longJourneyState.detail
                val pickupTime = longJourneyDetailDate?.let {
                    val startTime = PickupSlots.startSlotFor(
                        service.service_availability,
                        service.service.fixedOffset().offset,
                        accessState?.isVisible() == true
                    )
                    // The previous time is dropped when no start slot exists or the time
                    // is before it. The slot depends on whether the reused board is visible.
                    if (startTime == null || it < startTime) null else longJourneyDetailDate
                }

                var comment: CommentSource? = longJourneyState.comment
                // A null previous location counts as far away.
                if (!(location != null && distanceBetween(location, pickup.site.position) < 50.0)) {
                    // Away from the previous place only a non-blank manual comment on a favorite origin is kept
                    if (pickup is SearchOrigin.FromFavoriteOrigin && comment is CommentSource.ManualComment) {
                        // "!= true" also treats a null comment text as blank.
                        if (comment.comment?.isNotBlank() != true) {
                            comment = null
                        }
                    } else {
                        comment = null
                    }
                }
                return PreviousConfirmationData(
                    stops = longJourneyState.items,
                    dropoff = longJourneyState.selectedItem,
                    route = route,
                    pickupTime = pickupTime,
                    comment = comment,
                    reference = longJourneyState.status,
                    passenger = longJourneyState.options,
                    pickupMeetOption = itemId,
                    welcomeBoardState = accessState,
                    flight = flight,
                    longJourneyOptionKey = longJourneyState.mode,
                    bookForOtherReminderShown = longJourneyState.visible

                )
            }
            return null
        }
    }
}
