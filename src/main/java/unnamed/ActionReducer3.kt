package unnamed

object ActionReducer3 : Reducer<Action, Screen, AppState> {

    /**
     * The onboarding start changes the screen, and the intro's two exits move the phone screen to
     * its next step; every other action returns the state unchanged.
     */
    override fun reduce(action: Action, state: Screen, appState: AppState): Screen {
        // The home screen's own actions go to its reducer, ActionReducer8, as the first commit's screen reducer
        // (OrderStateReducer, pending) hands them: the chat, the modal, the side menu, a back press, the user.
        if (action is EventMarker3 && state is Screen.HomeScreen) {
            ReducerTracer.instance.trace(action, ActionReducer8)
            return ActionReducer8.reduce(action, state, appState)
        }

        return when (action) {
            // The splash's preload done (PreloadReducer): home opens with the user's orders (PreloadedHome.kt).
            is OrderEvent.Load -> action.toHomeScreen()
            // A sign-out (the user's, or a 401's) and a deleted account start the onboarding as a start without a user does.
            is SplashScreenEvent.StartOnboarding, is AccountAction.Logout, AccountAction.DeleteUserSucceeded -> {
                // Starts with an empty phone number, on the intro step, with no country chosen.
                Screen.PhoneScreen(
                    phoneNumber = "",
                    subState = OnboardingState2.Intro,
                    country = null
                )
            }
            // The intro's button (PermissionScreen, ClickDispatcher3 case 4) asks for the
            // notification permission on API 33+, else goes straight to the phone entry.
            is AuthScreenEvent.ShowIdentification ->
                (state as? Screen.PhoneScreen)?.copy(subState = OnboardingState2.Identification()) ?: state
            is AuthScreenEvent.ShowPermissionsRequest ->
                (state as? Screen.PhoneScreen)?.copy(subState = OnboardingState2.PermissionRequest()) ?: state
            // The user-name step's own events (UserNameView, UpdateUserNameEffect).
            is UserNameEvent -> (state as? Screen.PhoneScreen)?.let { phoneScreen ->
                (phoneScreen.subState as? OnboardingState2.UserName)?.let { step ->
                    phoneScreen.copy(subState = UserNameReducer.reduce(action, step))
                }
            } ?: state
            // The name saved: the new passenger goes on to give an e-mail (GUESS: the first commit's reducer of the
            // name step's success is lost; the e-mail step, type 5, follows the name step, type 4).
            is AuthScreenEvent.SendUserNameSuccess -> (state as? Screen.PhoneScreen)?.let { phoneScreen ->
                (phoneScreen.subState as? OnboardingState2.UserName)?.let {
                    phoneScreen.copy(subState = OnboardingState2.UserEmail(action.extendedUser, email = action.extendedUser.user.email ?: ""))
                }
            } ?: state
            // The e-mail step's own events (UserEmailView, UpdateEmailHandler).
            is UserEmailEvent, is UpdateEmailEffect -> (state as? Screen.PhoneScreen)?.let { phoneScreen ->
                (phoneScreen.subState as? OnboardingState2.UserEmail)?.let { step ->
                    phoneScreen.copy(subState = UserEmailReducer.reduce(action, step))
                }
            } ?: state
            // The e-mail saved: the card step, type 6, opens for the saved user (GUESS, as above; without openNextScreen
            // PaymentActionReducer2 loads the user's payment state instead).
            is AuthScreenEvent.SendUserEmailSuccess -> (state as? Screen.PhoneScreen)?.let { phoneScreen ->
                (phoneScreen.subState as? OnboardingState2.UserEmail)?.takeIf { action.openNextScreen }?.let {
                    phoneScreen.copy(subState = OnboardingState2.AddCard(action.extendedUser))
                }
            } ?: state
            // The code step (VerificationStepReducer): entering it from identification, its own
            // events, and leaving it once the phone is verified.
            is AuthScreenEvent.SignInToken, is AuthScreenEvent.SessionPhoneEvent, is AuthScreenEvent.VerificationSuccess ->
                (state as? Screen.PhoneScreen)?.let { VerificationStepReducer.enter(action, it) } ?: state
            is SmsConsentAction, is PinCodeState -> (state as? Screen.PhoneScreen)?.let { phoneScreen ->
                (phoneScreen.subState as? OnboardingState2.Verification)?.let { step ->
                    phoneScreen.copy(subState = VerificationStepReducer.reduce(action, step))
                }
            } ?: state
            // The country chosen (the countries store's, OnAttachedTask, or the country search's) is the phone screen's,
            // whichever step shows.
            is PhoneScreenAction.CountrySelected -> (state as? Screen.PhoneScreen)?.let { phoneScreen ->
                phoneScreen.copy(country = action.country, subState = (phoneScreen.subState as? OnboardingState2.Identification)
                    ?.let { WelcomeBoardReducer.reduce(action, it) } ?: phoneScreen.subState)
            } ?: state
            // The phone step's own actions (its typed number, errors, progress, country search): its reducer,
            // WelcomeBoardReducer, which no first-commit file calls.
            is CommentsEffect -> (state as? Screen.PhoneScreen)?.let { phoneScreen ->
                (phoneScreen.subState as? OnboardingState2.Identification)?.let { step ->
                    phoneScreen.copy(subState = WelcomeBoardReducer.reduce(action, step))
                }
            } ?: state
            // The ride chat's events that are no home action (ActionReducer8 reduces the ChatStateEvents) reduce into
            // the chat's state with ChatStateReducer.
            is ChatEvent -> (state as? Screen.HomeScreen)?.let { home ->
                ReducerTracer.instance.trace(action, ChatStateReducer)
                home.copy(chatState = ChatStateReducer.reduce(action, home.chatState))
            } ?: state
            // The history list's pages (OrderHistoryPageMiddleware loads them) reach the open History modal's list.
            is OrderHistoryState2 -> (state as? Screen.HomeScreen)?.let { home ->
                (home.modalState as? ScreenState5.History)?.let { history ->
                    home.copy(
                        modalState = history.copy(itemsState = OrderHistoryItemsReducer.reduce(action, history.itemsState, appState)),
                        // A loaded page also joins the home screen's past orders (OrderStateReducer2).
                        ordersState = OrderStateReducer2.reduce(action, home.ordersState, appState),
                    )
                }
            } ?: state
            // The booking's passenger: a picked one (the contact sheet's done) and the edit-passenger sheet's delete
            // (HomeBookingPassenger.kt). Before the catalog's branch, as the picked one is also a ScreenContract (LookupSource).
            is ChatInputAction.AnalyticsAttached, is BookingEvent.ClearPassenger ->
                (state as? Screen.HomeScreen)?.reduceBookingPassenger(action as ActionComponent) ?: state
            // The catalog of the home screen's ride: its route points, content and modal (the first commit's ride state
            // reducer, RideStateReducer, reduces it with RideCatalogReducer2: that part of it is in no file).
            is ScreenContract -> (state as? Screen.HomeScreen)?.reduceRideCatalog(action, appState)
                // The airport pickup's actions reach a booking's flight edit too (FlightEditState, OrderReducer).
                ?.let { home -> if (action is BottomSheetContract) home.reduceBookingModal(action, appState) else home } ?: state
            // The booking's comment: its input's done and the edit sheet's delete (HomeBookingComment.kt).
            is BookingEvent.CommentDone, is BookingEvent.ClearComment ->
                (state as? Screen.HomeScreen)?.reduceBookingComment(action as BookingEvent, appState) ?: state
            // The booking's pickup time: the edit-pickup-time sheet's delete and the picker's confirm (HomeBookingPickupTime.kt).
            is BookingEvent.ClearPickupTime -> (state as? Screen.HomeScreen)?.reduceBookingPickupTime(action.context, null) ?: state
            // The booking's flight: the edit-flight sheet's delete (HomeBookingFlight.kt).
            is BookingEvent.ClearFlightData -> (state as? Screen.HomeScreen)?.reduceBookingClearFlight(action.context) ?: state
            // The flight edit's continue: the booking takes the flight's choices (HomeBookingFlight.kt).
            is FlightPickerAction.FlightSelected -> (state as? Screen.HomeScreen)?.reduceBookingFlightEdited(action) ?: state
            is PickupTimeAction.PickupTimeSelected -> (state as? Screen.HomeScreen)?.reduceBookingPickupTime(action.context, action.pickupTime) ?: state
            // A preset of the pickup time sheet: the pickup in that long from now, in the service's offset.
            is BookingEvent.SelectPickupTimeAfter -> (state as? Screen.HomeScreen)?.reduceBookingPickupTime(
                action.context, (TimeInstant.now() + action.duration).toLocalDateTime(action.serviceOffset)) ?: state
            // The booking's reference: its input's done and the edit sheet's delete (HomeBookingReference.kt).
            is BookingEvent.ReferenceDone, is BookingEvent.ClearReference ->
                (state as? Screen.HomeScreen)?.reduceBookingReference(action, appState) ?: state
            // The services of the home screen's ride (ServicesMiddleware sends them; the first commit's ride state
            // reducer reduces them with ServicesReducer: that part of it is in no file).
            is ServiceStateBase -> (state as? Screen.HomeScreen)?.reduceRideServices(action, appState) ?: state
            // The flows over the booking that OrderReducer opens and closes (HomeBookingModal.kt).
            is BookingEvent.OpenAddCard, is BookingEvent.AddCardSuccess, is BookingEvent.OpenSelectPassenger, is BookingEvent.OpenAirportPickup,
            is BookingEvent.OpenChauffeurForADay, is BookingEvent.OpenSeeAll, is BookingEvent.OpenPickOnMap,
            is BookingEvent.RouteAdjustForTimeSensitiveZones, is BookingEvent.ThreeDSecureCancelled,
            is BookingEvent.ThreeDSecureFailed ->
                (state as? Screen.HomeScreen)?.reduceBookingModal(action, appState) ?: state
            // The passenger picker's own actions, for the picker open over the booking (OrderReducer).
            is PassengerPickerAction -> (state as? Screen.HomeScreen)?.reduceBookingModal(action, appState) ?: state
            // The see-all sheet dismissed (OrderReducer closes it).
            is DismissSeeAll -> (state as? Screen.HomeScreen)?.reduceBookingModal(action, appState) ?: state
            // A site picked on the map for the booking's route (HomeBookingRoute.kt).
            is BookingEvent.SiteTargetPickedOnMap -> (state as? Screen.HomeScreen)?.reduceBookingRoute(action) ?: state
            // A request on one order done: the order as the server answered replaces its copy in the home screen's
            // orders, and a deleted one leaves them (OrderStateReducer2) and the open history.
            is OrderFlowEvent.ChangeRouteDone, is OrderFlowEvent.ChangeDropoffDone, is OrderFlowEvent.ChangeCommentDone,
            is OrderFlowEvent.ChangeReferenceDone, is OrderFlowEvent.DeleteDone, is OrderFlowEvent.SendFeedbackDone,
            is OrderFlowEvent.SendCancellationReasonDone, is OrderFlowEvent.ChangePaymentMethodDone,
            is OrderFlowEvent.ChangePickupAtDone, is OrderFlowEvent.ChangeDriverTipsDone, is OrderFlowEvent.SendFeedbackError ->
                (state as? Screen.HomeScreen)?.let { home ->
                    ReducerTracer.instance.trace(action, OrderStateReducer2)
                    home.copy(ordersState = OrderStateReducer2.reduce(action, home.ordersState, appState),
                        // A rating sent or refused leaves the ratings not yet sent (OrdersReducer).
                        deferredFeedbackRecords = OrdersReducer.reduce(action, home.deferredFeedbackRecords),
                        // A deleted ride also leaves the open history's list, and its details close.
                        modalState = (action as? OrderFlowEvent.DeleteDone)
                            ?.let { (home.modalState as? ScreenState5.History)?.withoutRide(it.orderId) } ?: home.modalState)
                } ?: state
            else -> state
        }

    }


}

/** The open history without the ride [orderId] in its list, its details closed. */
private fun ScreenState5.History.withoutRide(orderId: String) =
    copy(modalState = null, itemsState = itemsState.copy(items = itemsState.items.filterNot { it.data.id == orderId }))
