// Written from its callers: SingleScreenActivity (builds it for its sheet's holder, BottomSheetStack), SwitchSupplier2
// case 3 (its present, as the holder's mapper).
package com.ixratia.app.android

import com.ixratia.wheely.R
import unnamed.Action4
import unnamed.ActivityAccessor
import unnamed.BottomSheetViewModel
import unnamed.CardAddOptionsView
import unnamed.VerifyPaymentMethodSheet
import unnamed.ChooseCardModule
import unnamed.NetworkClient
import unnamed.CorporateReceiptEmailViewHolder
import unnamed.ContactInfoBottomSheet
import unnamed.GratuityBottomSheet
import unnamed.DeleteCardSheetHolder
import unnamed.EditRideBottomSheet
import unnamed.EditFlightBottomSheet
import unnamed.SelectDateBottomSheetHolder
import unnamed.WelcomeBoardViewHolder
import unnamed.EditWelcomeBoardTextHolder
import unnamed.PickupDetailsAction
import unnamed.UiAction
import unnamed.WelcomeBoardAction
import unnamed.InflatedViewHolder
import unnamed.ConfirmSheetHolder
import unnamed.AccountAction
import unnamed.ActionDispatcher
import unnamed.ClickAction2
import unnamed.MultiCaseFunction
import unnamed.PromocodeViewHolder
import unnamed.AppModule2
import unnamed.ActiveRidePaymentMethodSheet
import unnamed.CallNumberSheet
import unnamed.ResendCodeSheet
import unnamed.StateBinder
import unnamed.getOrderCardState
import unnamed.DebugMenuPresenter
import unnamed.SupportViewHolder
import unnamed.WebViewBottomSheetModal
import android.view.ViewGroup
import unnamed.TransitHubsSheet
import unnamed.SiteSelectorSheet
import unnamed.getSubSites
import unnamed.CommentViewHolder
import unnamed.EditCommentViewHolder
import unnamed.BookForOtherReminderSheet
import unnamed.EditPassengerSheet
import unnamed.RebookSheet
import unnamed.ClusterZonesViewHolder
import unnamed.PickupTimePickerSheetContent
import unnamed.EditPickupTimeViewHolder
import unnamed.PickupTimeViewHolder
import unnamed.AttachPhotoViewHolder
import unnamed.UserPhotoViewHolder
import unnamed.HousePickerHolder
import unnamed.HouseContext
import unnamed.AppPreferences
import unnamed.keyOf

/**
 * The activity's bottom-sheet presenter (the first commit's compiled activity names it BottomSheetPresenter:
 * SwitchSupplier2 case 3 hands its present to the sheet's holder): it turns the app state's sheet, an Action4, into
 * the view model the activity's BottomSheet binds. As a function it is that present, the holder's mapper.
 */
class BottomSheetStackDelegate(val activityAccess: ActivityAccessor) : (Action4) -> BottomSheetViewModel {

    // Each sheet's content is the view holder the first commit's factories build for it (named by case below); the
    // sheets whose contents still wait in src/pending get the bare frame, which closes.
    @Suppress("UNCHECKED_CAST")
    fun present(state: Action4): BottomSheetViewModel = when (state) {
        // SupportViewHolder (ProjectionFunction case 4) under the support title (the one ServiceClickListener gives
        // the support page).
        is Action4.ContactSupport -> BottomSheetViewModel(
            title = activityAccess.activity.getString(R.string.bottomsheet_support_title),
            customContent = ::SupportViewHolder,
        )
        // The code's input and done button; its keyboard shows with it.
        is Action4.RedeemPromoCode -> BottomSheetViewModel(
            customContent = { container: ViewGroup -> PromocodeViewHolder(state.promocodeContext, container) },
            showAboveIme = true,
        )
        // The confirm (ClickAction2 case 1) and cancel; the first commit's own content for it is lost.
        Action4.Logout -> BottomSheetViewModel(customContent = { container: ViewGroup -> ConfirmSheetHolder(container, ClickAction2(1)) })
        // The confirm (ClickRouter2 case 0, inline: it deletes the favourite) and cancel; the content is lost too.
        is Action4.DeleteFavoriteLocation -> BottomSheetViewModel(
            customContent = { container: ViewGroup ->
                ConfirmSheetHolder(container) { ActionDispatcher.dispatch(AccountAction.DeleteFavoriteLocation(state.id)) }
            },
        )
        // The corporate receipts' email, checked as it is typed, and its done button.
        is Action4.EmailForCorporateReceipts -> BottomSheetViewModel(customContent = ::CorporateReceiptEmailViewHolder)
        // The passenger's contact info: name and phone typed into the sheet's fields.
        is Action4.ContactInfo -> BottomSheetViewModel(customContent = ::ContactInfoBottomSheet)
        // ViewBinderFunction: the rate sheet's custom tip (UiAction.ShowGratuity): the amount and its confirm; its keyboard
        // shows with it.
        is Action4.Gratuity -> BottomSheetViewModel(customContent = ::GratuityBottomSheet, showAboveIme = true)
        // ViewFunctionDispatch case 2: the confirm and cancel cells.
        is Action4.DeleteCard -> BottomSheetViewModel(customContent = ::DeleteCardSheetHolder)
        // CallbackSwitch case 4: the comment's input (under its config's title) with its recent comments and done
        // button; its keyboard shows with it.
        is Action4.CommentDraft -> BottomSheetViewModel(
            title = activityAccess.activity.getString(state.commentContext.titleRes),
            customContent = { container: ViewGroup -> CommentViewHolder(container, state.commentContext) },
            showAboveIme = true,
        )
        // The set comment's edit and delete cells (EditCommentViewHolder, for the comment's kind).
        is Action4.EditComment -> BottomSheetViewModel(customContent = { container: ViewGroup -> EditCommentViewHolder(container, state.editCommentContext) })
        // MultiCaseFunction case 7: the notice with its OK button.
        is Action4.ShowMultiStopsCommunication -> BottomSheetViewModel(
            customContent = MultiCaseFunction(7) as (ViewGroup) -> InflatedViewHolder,
        )
        // AppModule2 case 9: the ride's payment methods to pick from, and the add row.
        is Action4.SelectPaymentMethodForConfirmation -> BottomSheetViewModel(customContent = AppModule2(9) as (ViewGroup) -> InflatedViewHolder)
        // The current city's transit hubs (ContextInvoker case 0 builds the sheet from the picker's fields), under
        // the city's name.
        is Action4.LocationPicker -> BottomSheetViewModel(
            title = state.currentCityName,
            customContent = { container -> TransitHubsSheet(container, activityAccess.activity, state.rideContext, state.locationType, state.currentCityName, state.sites, state.pickingRoutPointType, state.showOtherCities) },
        )
        // EventDispatcher2 case 14: the picked site's sub-sites, for what the selector was opened for.
        is Action4.SiteSelector -> BottomSheetViewModel(customContent = { container: ViewGroup -> SiteSelectorSheet(container, state.context, state.site.getSubSites()) })
        // The active ride's edit sheet (UiAction.EditActiveOrder): its rows for the ride in the state's context.
        is Action4.EditActiveOrder -> BottomSheetViewModel(customContent = { container: ViewGroup -> EditRideBottomSheet(state.context, container) })
        // the debug menu (UiAction.OpenDebugMenu, the side menu's debug item): its presenter's sheet
        Action4.DebugMenu -> debugMenuPresenter.present()
        // The page under its title, with the sheet's back control (WebViewBottomSheetModal, its state this sheet).
        is Action4.WebView -> BottomSheetViewModel(
            title = state.title,
            customContent = { container: ViewGroup -> WebViewBottomSheetModal(container) { app -> app.bottomSheetState as? Action4.WebView } },
        )
        // MultiFunction case 2: the add-card options, over a child of the activity's scope (ChooseCardModule, the
        // first commit's CheckoutCardFunction) that holds the sheet's store, its ChooseCard and the Google Pay service.
        is Action4.ChooseCard -> BottomSheetViewModel(
            customContent = { container: ViewGroup ->
                CardAddOptionsView(container, NetworkClient.NetworkClientDefaults.createWithDefaults(activityAccess.activity.diScope, ChooseCardModule(state), 1))
            },
        )
        // BranchFunction's default case: the card to verify and its button (a ride confirm refused for 3-D Secure).
        is Action4.VerifyPaymentMethod -> BottomSheetViewModel(customContent = { container: ViewGroup -> VerifyPaymentMethodSheet(container, container) })
        // On the sign-in code step (its continue cell, once the resend countdown is over) the code step's own sheet,
        // which asks for the code again; else the chauffeur's number (the active ride sheet's call button): a tap dials.
        is Action4.CallNumber -> if (StateBinder.appStore().state.getOrderCardState != null) {
            BottomSheetViewModel(
                title = activityAccess.activity.getString(R.string.resend_code_bottom_sheet_title),
                customContent = { container: ViewGroup -> ResendCodeSheet(container, state) },
            )
        } else {
            BottomSheetViewModel(customContent = { container: ViewGroup -> CallNumberSheet(container, state) })
        }
        // The active ride's payment methods (the edit sheet's payment row): picking one changes the ride's method.
        is Action4.SelectPaymentMethodForActiveRide -> BottomSheetViewModel(customContent = ::ActiveRidePaymentMethodSheet)
        // LambdaSwitch2 case 3: the reminder's myself and someone-else buttons.
        is Action4.BookForOtherReminder -> BottomSheetViewModel(customContent = { container: ViewGroup -> BookForOtherReminderSheet(state.rideContext, container) })
        // The set passenger's edit and delete cells, for the passenger's context.
        is Action4.EditPassenger -> BottomSheetViewModel(customContent = { container: ViewGroup -> EditPassengerSheet(container, state.editPassengerContext) })
        // The zones of the cluster the picked place lies in (LocationPickerMiddleware): a zone, or another address.
        is Action4.ClusterZonesSelector -> BottomSheetViewModel(
            customContent = { container: ViewGroup -> ClusterZonesViewHolder(container, state.rideContext, state.cluster, state.selectorContext) },
        )
        // The same and return directions of the ride to book again.
        is Action4.RebookDirection -> BottomSheetViewModel(customContent = ::RebookSheet)
        // The pickup time picker (UiAction.PickupTimePicker) for its context: its confirm sends the picked time.
        is Action4.PickupTimePicker -> BottomSheetViewModel(customContent = { container: ViewGroup -> PickupTimePickerSheetContent(state.pickerContext, container) })
        // The set pickup time's edit and delete cells (EditPickupTimeViewHolder), with the app's preferences.
        is Action4.EditPickupTime -> BottomSheetViewModel(
            customContent = { container: ViewGroup ->
                EditPickupTimeViewHolder(container, activityAccess.activity.diScope.request(keyOf<AppPreferences>()).get() as AppPreferences)
            },
        )
        // The pickup time presets (in 15 or 30 minutes, or another time) for the booking, with the app's preferences.
        is Action4.EditPickupTimeWithActions -> BottomSheetViewModel(
            customContent = { container: ViewGroup ->
                PickupTimeViewHolder(container, activityAccess.activity.diScope.request(keyOf<AppPreferences>()).get() as AppPreferences)
            },
        )
        // The chat's attachment options (its attach button): choose opens the gallery for the chat.
        Action4.AttachPhotoToChat -> BottomSheetViewModel(customContent = ::AttachPhotoViewHolder)
        // The house number of a picked place without one (HousePickerHolder): done refines the place with it.
        is Action4.HousePicker -> when (val context = state.context) {
            is HouseContext.RoutePointRequest -> BottomSheetViewModel(
                customContent = { container: ViewGroup -> HousePickerHolder(container, context) },
                showAboveIme = true,
            )
        }
        // The profile photo's take, choose and delete rows (UserPhotoViewHolder; delete only for a set photo).
        is Action4.ChangeUserPhoto -> BottomSheetViewModel(customContent = ::UserPhotoViewHolder)
        // SelectorFunction4 case 4: the booking's flight: change it, its meet and greet, or delete it.
        is Action4.EditFlight -> BottomSheetViewModel(customContent = ::EditFlightBottomSheet)
        // FunctionDispatcher case 13: the days to pick the flight's date from (UiAction.SelectDate, the airport
        // pickup's other date button), and its confirm.
        is Action4.SelectDate -> BottomSheetViewModel(customContent = ::SelectDateBottomSheetHolder)
        // CallbackSwitch case 3: the airport pickup details' board change (its board cell): the passenger row opens the
        // passenger picker over the step, the text row the board's text sheet.
        is Action4.ChangeAirportPickupWelcomeBoard -> BottomSheetViewModel(
            customContent = { container: ViewGroup ->
                WelcomeBoardViewHolder(
                    container,
                    PickupDetailsAction.OpenPassengerPicker(state.airportPickupContext.rideContext),
                    UiAction.EditAirportPickupWelcomeBoardText(state.airportPickupContext, state.text),
                )
            },
        )
        // The board's text: its input (the sheet keeps what is typed) and done, which sets it on the details step's
        // board. As DispatchingFunction3 case 4 builds it for the ride's board (Action4.EditWelcomeBoardText); its
        // callbacks for the airport pickup are a guess (the first commit's are lost). Its keyboard shows with it.
        is Action4.EditAirportPickupWelcomeBoardText -> BottomSheetViewModel(
            customContent = { container: ViewGroup ->
                EditWelcomeBoardTextHolder(
                    container,
                    { app -> PickupDetailsAction.EditWelcomeBoard(state.airportPickupContext.rideContext, (app.bottomSheetState as? WelcomeBoardAction)?.text ?: state.text, true) },
                    { text, changed -> PickupDetailsAction.EditWelcomeBoard(state.airportPickupContext.rideContext, text, changed) },
                )
            },
            showAboveIme = true,
        )
        else -> BottomSheetViewModel(customContent = null)
    }

    /** The debug menu's presenter for this activity, made on first use (as the settings holder makes it, lazily). */
    private val debugMenuPresenter by lazy(LazyThreadSafetyMode.NONE) { DebugMenuPresenter(activityAccess.activity) }

    override fun invoke(state: Action4): BottomSheetViewModel = present(state)
}
