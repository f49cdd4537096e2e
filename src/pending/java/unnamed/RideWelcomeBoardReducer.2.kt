// The rest of RideWelcomeBoardReducer (src/main/java/unnamed/RideWelcomeBoardReducer.kt): the first commit's branches
// of isRelevant that name what no file holds: AppScreen.Membership and ScreenAction.Show (the membership screen),
// PrebookingAction.Show, TimePickerNavigation.Open, TimePickerMode.Prebooking (the build's PickupTimeAction.
// PickupTimeSelected carries a PickupPickerContext, no mode), and PickupAction.Done (PickupAction.kt is pending). Nothing
// in the build sends ProceedToConfirmationAction or PickupAction.Done. Joins to use when they come in: getRideService
// -> AppState.getService, TravelItem.FlightItem -> TravelItem.Flight, BookingUtils.isWelcomeBoardAllowed ->
// BookingUtils.isWelcomeBoardEnabled, defaultWelcomeBoardState -> defaultFor, confirmationStateBefore.origin ->
// .siteTarget. They stood first in the `if (action.context == rideContext)` block, before the FlightSelected branch:
//            if (action is ProceedToConfirmationAction) {
//
//                val rideService = appState.getRideService(rideContext)
//                val currentData = buildPreviousConfirmation(rideService, confirmationStateBefore.origin, longJourneyStateBefore)
//
//                // A previously chosen flight that already matches the meet option skips the prebooking flow
//                val flight = currentData?.flight
//                val meetOption = currentData?.pickupMeetOption
//                val flightMatchesMeetOption = flight != null && meetOption is TravelItem.FlightItem &&
//                        flight.fullFlightNumber == meetOption.flightNumber
//
//                // The membership screen takes precedence over both the prebooking flow and the
//                // confirmation screen.
//                val confirmAction: Action = if (rideService?.service?.unavailableNoMembership() == true) {
//                    ScreenAction.Show(AppScreen.Membership)
//                } else if (rideService != null && rideService.acceptsOnlyPrebookings() && !flightMatchesMeetOption) {
//                    // The welcome board starts Disabled unless the site has one and it is allowed;
//                    // otherwise the reused state wins over the passenger default.
//                    val accessState = if (BookingUtils.hasWelcomeBoard(confirmationStateBefore) && BookingUtils.isWelcomeBoardAllowed(confirmationStateBefore, preferences)) {
//                        currentData?.welcomeBoardState ?: defaultWelcomeBoardState(currentData?.passenger)
//                    } else {
//                        AccessState.Disabled
//                    }
//                    // A site without a welcome board goes straight to the time picker and skips
//                    // the prebooking screen.
//                    if (BookingUtils.hasWelcomeBoard(confirmationStateBefore)) {
//                        PrebookingAction.Show(
//                            rideContext, currentData?.pickupTime, currentData?.passenger,
//                            currentData?.pickupMeetOption, accessState,
//                            BookingUtils.hasWelcomeBoard(confirmationStateBefore)
//                        )
//                    } else {
//                        TimePickerNavigation.Open(
//                            TimePickerMode.Prebooking(currentData?.pickupTime, rideContext)
//                        )
//                    }
//                } else {
//                    // The reminder flag falls back to the previous confirmation's visible flag
//                    // only when no previous data could be built.
//                    ConfirmOrderAction.Open(
//                        rideContext, confirmationStateBefore, currentData?.stops, currentData?.dropoff,
//                        currentData?.route ?: RoutePoints.EMPTY, currentData?.pickupTime, currentData?.comment,
//                        currentData?.reference, currentData?.passenger, currentData?.pickupMeetOption,
//                        currentData?.welcomeBoardState ?: AccessState.Disabled,
//                        currentData?.flight, currentData?.longJourneyOptionKey,
//                        currentData?.bookForOtherReminderShown ?: longJourneyStateBefore?.visible ?: false
//                    )
//                }
//                dispatch(confirmAction)
//                return true
//            } else if (action is PickupTimeAction2.PickupTimeSelected) {
//                // Times picked in other picker modes are ignored here.
//                if (action.mode is TimePickerMode.Prebooking) {
//                    // The meet option is cleared and the welcome board is disabled; the passenger
//                    // is carried over from the previous confirmation.
//                    processPickupUpdate(mapStateBefore, appState, action.pickupTime, AccessState.Disabled, null, longJourneyStateBefore?.passenger)
//                }
//            } else if (action is PickupAction.Done) {
//                processPickupUpdate(mapStateBefore, appState, action.pickupTime, action.welcomeBoardState, action.pickupMeetOption, action.passenger)
//            } else if (action is FlightPickerAction.FlightSelected) {
