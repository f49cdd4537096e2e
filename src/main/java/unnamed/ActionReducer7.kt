/*
 * Computes the next shown sheet state, an Action4 or null, from an action, the current sheet state
 * and the app state. Actions that open a sheet build a fresh Action4 from their own fields, a few
 * of them reading AppState for extra data, and Marker2 clears the sheet to null. Any other action
 * is sent, by the current state's type, to that sheet's own reducer, each call traced with
 * ReducerTracer first; an action of a type the sheet does not take leaves the state as it is.
 * PrebookingAction.Show is rewritten into a PickupTimePicker action and reduced again.
 */
package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogAction
import com.ixratia.app.design.PAAButton

/**
 * Holds no fields of its own, so a result depends only on the arguments and on what the called
 * sub-reducers return.
 */
internal object ActionReducer7 : Transformer3<HasAnalyticsString, Action4?, AppState> {
    /**
     * Branches are tried top to bottom and the first match wins, so an action listed here always
     * builds a new state even when the current sheet's reducer could take it; for example
     * UiAction.OpenComment while a CommentDraft is shown replaces that draft with a fresh one
     * built from the action's comment.
     */
    override fun reduce(action: HasAnalyticsString, state: Action4?, appState: AppState): Action4? = when (action) {
        is Marker2 -> null
        // Branches like this one match by equality rather than by type, so the action must equal
        // that exact object.
        UiAction.OpenDebugMenu -> Action4.DebugMenu
        is UiAction.ContactSupport -> Action4.ContactSupport(
            supportPhonesState = PhoneSupportState.Loading,
            context = action.context,
        )
        is UiAction.EditActiveOrder -> Action4.EditActiveOrder(context = action.rideContext, type = action.type)
        is UiAction.RebookDirection -> Action4.RebookDirection(orderId = action.orderId, rebookDirectionData = action.data)
        is UiAction.ChangeUserPhoto -> Action4.ChangeUserPhoto(showDeletePhotoButton = action.canDelete)
        is UiAction.Logout -> Action4.Logout
        is UiAction.ChangeWelcomeBoard -> Action4.ChangeWelcomeBoard(context = action.context, text = action.text)
        is UiAction.EditWelcomeBoardText -> Action4.EditWelcomeBoardText(pickerContext = action.pickerContext, text = action.text)
        is UiAction.EditComment -> Action4.EditComment(comment = action.comment, editCommentContext = action.commentType, context = action.rideContext)
        is UiAction.EditPassenger -> Action4.EditPassenger(editPassengerContext = action.transitionStyle, passenger = action.contact, context = action.rideContext)
        is UiAction.EditPickupTime -> Action4.EditPickupTime(context = action.context)
        is UiAction.EditChauffeurForADay -> Action4.EditChauffeurForADay(context = action.rideContext, selectedOption = action.longJourneyKey)
        is UiAction.EditPickupTimeWithActions -> Action4.EditPickupTimeWithActions(
            context = action.rideContext,
            analyticsData = action.analyticsData,
            serviceOffset = action.serviceOffset,
            actions = action.editContext
        )
        is UiAction.DeleteCard -> Action4.DeleteCard(paymentMethodId = action.paymentMethodId)
        // The promo code sheet built in the next branch starts with an empty code.
        UiAction.ShowInfoSheet -> Action4.InfoSheet
        is UiAction.ShowRedeemPromoCode -> Action4.RedeemPromoCode(
            code = "",
            promocodeContext = action.activationSource,
            analyticsActivationSource = action.paymentKind,
        )
        is UiAction.ShowAttachPhotoToChat -> Action4.AttachPhotoToChat
        is UiAction.ShowAirportPickupPromo -> Action4.AirportPickupPromo(rideContext = action.rideContext)
        is UiAction.SelectDate -> Action4.SelectDate(
            date = action.date,
            latestReservation = appState.getService(action.rideContext)?.service_availability?.latest_reservation
        )
        is UiAction.EditAirportPickupWelcomeBoardText -> Action4.EditAirportPickupWelcomeBoardText(airportPickupContext = action.airportPickupContext, text = action.text)
        is UiAction.ChangeAirportPickupWelcomeBoard -> Action4.ChangeAirportPickupWelcomeBoard(airportPickupContext = action.airportPickupContext, text = action.text)
        is UiAction.EditFlight -> Action4.EditFlight(rideContext = action.context)
        is UiAction.HousePicker -> Action4.HousePicker(
            context = action.context,
            siteTarget = action.origin,
            house = ""
        )
        is UiAction.ShowAddCardOptions -> Action4.ChooseCard(onCardChosen = action.onCardChosen, onGooglePayCardAdded = action.action)
        is UiAction.ShowSiteSelector -> Action4.SiteSelector(context = action.context, site = action.site)
        is UiAction.CatalogShowCurrentCityTransitHubs -> Action4.LocationPicker(
            rideContext = action.rideContext,
            locationType = action.locationType,
            currentCityName = action.currentCityName,
            sites = action.sites,
            pickingRoutPointType = action.pickingRoutPointType,
            showOtherCities = action.showOtherCities,
            resolvingSite = null,
        )
        // Object actions like this one open a sheet that needs no data from the action.
        UiAction.ShowMultiStopsCommunication -> Action4.ShowMultiStopsCommunication
        is UiAction.ShowPhoneNumber -> Action4.CallNumber(phoneNumber = action.phoneNumber, extra = action.text)
        is UiAction.ShowWebView -> Action4.WebView(
            shareAction = action.shareAction,
            analyticsWebViewContext = action.context,
            buttonViewModel = action.buttonViewModel,
            title = action.title,
            url = action.url,
            authenticate = action.authenticate,
            showShareButton = action.showShareButton
        )
        is UiAction.OpenComment -> Action4.CommentDraft(
            currentCommentText = action.comment?.text.orEmpty(),
            currentCommentId = action.comment?.id,
            initialComment = action.comment?.text.orEmpty(),
            commentFrom = CommentOrigin.TEXT,
            recentComments = emptyList(),
            commentContext = action.commentContext,
            gratitudes = action.gratitudes,
        )
        is UiAction.ShowGratuity -> Action4.Gratuity(
            amountLimit = action.amountLimit,
            currency = action.currency,
            amount = action.amount
        )
        is UiAction.DeleteFavoriteLocation -> Action4.DeleteFavoriteLocation(id = action.locationId)
        is UiAction.PickupTimePicker -> {
            // The time is read once by applying the picker context's source to the app state, then
            // used both as pickupTime and as the analytics arriveNow, so the two always agree.
            val time = action.pickerContext.source.invoke(appState)
            Action4.PickupTimePicker(
                pickupTime = time,
                null,
                null,
                false,
                pickerContext = action.pickerContext,
                analyticsData = action.pickerContext.let { pickerContext ->
                    if (pickerContext is PickupPickerContext.Default) {
                        // A Default picker context carries no analytics.
                        null
                    } else {
                        // deliveryPickupTime is true only for a Fixed context whose time has fixed
                        // set to true; any other non-Default context, or a Fixed one whose time is
                        // null or not fixed, gets false.
                        PickupTimeAnalytics(
                            arriveNow = time,
                            deliveryPickupTime = (pickerContext as? PickupPickerContext.Fixed)?.time?.fixed == true
                        )
                    }
                },
            )
        }
        // The prebooking screen of a pickup with a welcome board (PrebookingAction.kt): the pickup time picker for it.
        is PrebookingAction.Show ->
            reduce(UiAction.PickupTimePicker(PickupPickerContext.Prebooking(action.pickupTime, action.context, action)), state, appState)
        is UiAction.LastRideOption -> Action4.LastRideOption(rideContext = action.context)
        is UiAction.SelectPaymentMethodForConfirmation -> Action4.SelectPaymentMethodForConfirmation(rideContext = action.rideContext)
        // Written (no file of the first commit reduces it): a ride checked without a payment method asks for one
        // with the sheet the confirmation's payment row opens, listing the user's methods and the add row.
        is ScreenAction4.ResolvePaymentMethod -> Action4.SelectPaymentMethodForConfirmation(rideContext = action.context)
        is UiAction.SelectPaymentMethodForDelivery -> Action4.SelectPaymentMethodForDelivery(rideContext = action.context)
        is UiAction.SelectPaymentMethodForActiveRide -> Action4.SelectPaymentMethodForActiveRide(rideContext = action.rideContext, selectedPaymentMethodId = action.text)
        is UiAction.EditPassengerInfo -> Action4.ContactInfo(
            phoneNumber = action.contact.orEmpty(),
            name = action.name.orEmpty(),
            fieldFocus = when {
                // Focus rule: editing, or a null or empty name, focuses NAME first. A name with
                // no phone focuses PHONE. When both are present, no field is focused. For example,
                // contact "123" with name null gives NAME.
                action.isEdit || action.name.isNullOrEmpty() -> ContactField.NAME
                action.contact.isNullOrEmpty() -> ContactField.PHONE
                else -> null
            },
            analytics = action.analyticsContext,
            rideContext = action.context,
            note = null,
        )
        is UiAction.EnterEmailForCorporateReceipts -> Action4.EmailForCorporateReceipts(
            email = action.initialEmail,
            isDoneButtonEnabled = action.initialEmail.isNullOrEmpty().not(),
        )
        is UiAction.VerifyPaymentMethod -> Action4.VerifyPaymentMethod(
            paymentMethod = appState.getOrderUser()?.payment_methods?.find { it.id == action.paymentMethodId },
            actionButtonState = PAAButton.ButtonStyle.NORMAL,
            treeDSecureState = null,
            dispatchAfterSuccess = action.action,
        )
        is UiAction.ShowBookForOtherReminder -> Action4.BookForOtherReminder(rideContext = action.context)
        is UiAction.ShowClusterZonesSelector -> Action4.ClusterZonesSelector(
            cluster = action.cluster,
            selectorContext = action.locationCatalog,
            rideContext = action.context,
        )
        else -> {
            // Other actions are handed to the reducer of the currently shown state.
            when {
                // A ContactSupport sheet keeps its context; only its supportPhonesState goes
                // through StateReducer7, and only for a SupportPhonesAction.
                state is Action4.ContactSupport -> Action4.ContactSupport(
                    supportPhonesState = if (action is SupportPhonesAction) {
                        // Each dispatch below traces the action together with the reducer that
                        // will handle it before calling that reducer.
                        ReducerTracer.instance.trace(action, StateReducer7)
                        StateReducer7.reduce(action, state.supportPhonesState)
                    } else {
                        // Here a new ContactSupport holding the same values is still built, while
                        // the other branches return the existing state object itself.
                        state.supportPhonesState
                    },
                    context = state.context,
                )
                // From here on each branch checks the action's type against what the shown sheet
                // accepts and returns the state unchanged on a mismatch; WelcomeBoardTextAction
                // goes to PickerActionReducer here but to AirportPickupReducer when the airport
                // pickup text sheet is shown.
                state is Action4.EditWelcomeBoardText -> if (action is WelcomeBoardTextAction) {
                    ReducerTracer.instance.trace(action, PickerActionReducer)
                    // state is smart-cast to EditWelcomeBoardText here, so the reducer receives
                    // the typed sheet.
                    PickerActionReducer.reduce(action, state)
                } else {
                    state
                }
                state is Action4.EditAirportPickupWelcomeBoardText -> if (action is WelcomeBoardTextAction) {
                    ReducerTracer.instance.trace(action, AirportPickupReducer)
                    AirportPickupReducer.reduce(action, state)
                } else {
                    state
                }
                state is Action4.RedeemPromoCode -> if (action is PromoCodeAction) {
                    ReducerTracer.instance.trace(action, PromocodeUppercaseReducer)
                    PromocodeUppercaseReducer.reduce(action, state)
                } else {
                    state
                }
                // A HousePicker sheet opened above starts with an empty house, and HouseEvent
                // actions then pass through HouseSelectionReducer.
                state is Action4.HousePicker -> if (action is HouseEvent) {
                    ReducerTracer.instance.trace(action, HouseSelectionReducer)
                    HouseSelectionReducer.reduce(action, state)
                } else {
                    state
                }
                // IdentityInput is the one sheet without a type check: every action reaching this
                // point goes to IdentityReducer, which must therefore accept any
                // HasAnalyticsString.
                state is Action4.IdentityInput -> {
                    ReducerTracer.instance.trace(action, IdentityReducer)
                    IdentityReducer.reduce(action, state)
                }
                state is Action4.CommentDraft -> if (action is CommentsAction2) {
                    ReducerTracer.instance.trace(action, CommentsReducer)
                    CommentsReducer.reduce(action, state)
                } else {
                    state
                }
                state is Action4.Gratuity -> if (action is Action5) {
                    ReducerTracer.instance.trace(action, CurrencyStateReducer)
                    CurrencyStateReducer.reduce(action, state)
                } else {
                    state
                }
                // Time updates reach a PickupTimePicker only while it is shown; its starting time
                // comes from the PickupTimePicker branch above.
                state is Action4.PickupTimePicker -> if (action is UpdateTimeState) {
                    ReducerTracer.instance.trace(action, RangeStateReducer)
                    RangeStateReducer.reduce(action, state)
                } else {
                    state
                }
                state is Action4.SelectPaymentMethodForActiveRide -> if (action is OrderFlowEvent) {
                    ReducerTracer.instance.trace(action, RideReducer)
                    RideReducer.reduce(action, state)
                } else {
                    state
                }
                // A ContactInfo sheet, opened by EditPassengerInfo above, is reduced by
                // PaymentActionReducer for a FieldAction.
                state is Action4.ContactInfo -> if (action is FieldAction) {
                    ReducerTracer.instance.trace(action, PaymentActionReducer)
                    PaymentActionReducer.reduce(action, state)
                } else {
                    state
                }
                // The corporate receipts email sheet, opened with isDoneButtonEnabled true only
                // for a non-empty initial email, is reduced by ActionReducer for an
                // EditProfileAction.
                state is Action4.EmailForCorporateReceipts -> if (action is EditProfileAction) {
                    ReducerTracer.instance.trace(action, ActionReducer)
                    ActionReducer.reduce(action, state)
                } else {
                    state
                }
                // VerifyPaymentMethod opens with a NORMAL button and no treeDSecureState; later
                // UserAction values update it through ButtonStateReducer.
                state is Action4.VerifyPaymentMethod -> if (action is UserAction) {
                    ReducerTracer.instance.trace(action, ButtonStateReducer)
                    ButtonStateReducer.reduce(action, state)
                } else {
                    state
                }
                // After this last branch, a null state or a sheet with no reducer of its own, such
                // as DebugMenu, is returned unchanged, so an unclaimed action neither opens nor
                // closes a sheet.
                state is Action4.LocationPicker -> if (action is CatalogAction) {
                    ReducerTracer.instance.trace(action, CatalogReducer)
                    CatalogReducer.reduce(action, state)
                } else {
                    state
                }
                else -> state
            }
        }
    }
}
