package unnamed

// Written from its callers: AnalyticsMiddleware, which tells the app store's actions apart by the
// markers below and reports the screen actions declared here (ProfileEditReducer also reduces
// ProfileActions; UpdateEmailHandler sends the UpdateEmailEffects). No file of the first commit
// holds them.

import com.ixratia.app.obj.ExtendedUser
import com.ixratia.app.obj.RedeemCodeWithExtendedUser
import com.ixratia.commons.remote.errors.WheelyApiError

/** An action of the promo-code redeem flow (AnalyticsMiddleware reports these). */
interface PromotionsAction : Action

/** An action of the membership screens (AnalyticsMiddleware reports these). */
interface MembershipAction : Action

/** An action of the flight tracking: opening it, the flight search and the flight details. */
interface FlightTrackingAction : Action2

/** An action of the location catalogs. */
interface LocationCatalogAction : Action

/** An action of the completed-ride screen. */
interface RideCompletionAction : Action

/** An action of the app's settings. */
interface SettingsAction : Action

/** An action the ride confirmation analytics report (RideConfirmationAnalytics2.trackAction). */
interface HasAnalyticsData : Action2

/** The profile screen's actions; ProfileEditReducer reduces them into the profile modal. */
interface ProfileAction : Action2 {
    /** The avatar picker is opened (from the profile or its edit form). */
    data object AvatarOpen : ProfileAction, ScreenSpec

    /** The profile's edit form is opened. */
    data object EditOpen : ProfileAction, ScreenSpec

    /** The onboarding e-mail step's continue: UpdateEmailHandler saves the step's e-mail (written from it and UserEmailView). */
    data object SendUserEmail : ProfileAction

    /** The user's photo is deleted (ProfileImageStore's delete result; the name is the first commit's). */
    data object PhotoUploaded : ProfileAction, UserStateMarker, StateGuard {
        override fun createTransition(): InterceptorKey = ScreenEffect.Close
    }

    // Written from their callers: ProfileActionHandler (the user requests' results it dispatches).

    /** The signed-in user as the server answered a fetch (AccountAction.FetchUser, the home screen attached). */
    data class Fetched(override val extendedUser: ExtendedUser) : ProfileAction, ExtendedUserHolder, ActionMarker

    /** Fetching the user failed. */
    data class FetchFailed(val error: WheelyApiError) : ProfileAction, ActionMarker

    /** The user as the server answered a change (card ownership, marketing consent, the phone change's PIN: it closes the phone change). */
    data class Updated(override val extendedUser: ExtendedUser) : ProfileAction, ExtendedUserHolder, SettingsSource

    /** The server refused a change to the user (on the phone change's PIN step: the PIN, which is asked again). */
    data class UpdateFailed(val error: WheelyApiError) : ProfileAction, PinEntryAction

    /**
     * The debt is paid off (with a card or Google Pay): the user as the server answered. A payment flow's action: it
     * ends the pay-debt sheet's progress (CheckoutReducer).
     */
    data class UserUpdated(val paymentType: PaymentType, override val extendedUser: ExtendedUser) : ProfileAction, ExtendedUserHolder, PaymentFlowAction {
        enum class PaymentType { CARD, GOOGLE_PAY }
    }

    // Written from their callers: ProfileActionHandler's favourite add and AddFavoriteLocationCallback.

    /** A favourite of the type is being saved at the site: the profile shows it pending. */
    data class AddLocation(val site: Place.Site, val type: FavoriteType) : ProfileAction, UserStateMarker, EventMarker3

    /** The save of the pending favourite ended: favorite is the saved one, or null when the request failed. */
    data class LocationAdded(val site: Place.Site, val type: FavoriteType, val favorite: BookingInfo?) : ProfileAction, UserStateMarker, EventMarker3

    // Written from their callers: ProfileActionHandler's card delete (the first commit's ResultHandler4 case 3, which
    // also hands them the analytics source, a ChatContext.Payments no file holds).

    /** The card paymentMethod is deleted: the user as the server answered. */
    data class UserLoaded(override val extendedUser: ExtendedUser, val paymentMethod: com.ixratia.app.obj.PaymentMethod) : ProfileAction, ExtendedUserHolder

    /** The server refused to delete the card paymentMethod. */
    data class LoadFailed(val error: WheelyApiError, val paymentMethod: com.ixratia.app.obj.PaymentMethod) : ProfileAction

    // Written from their callers: ProfileActionHandler's favourite reloads, edits and delete (the first commit's
    // lines in ProfileActionHandler.2.kt) and their callbacks, DeletedFavoriteHolder and FavoriteUpdateCallback.

    /** The user's saved favourites as the server answered a reload; null when the reload failed. */
    data class LocationsLoaded(val favorites: List<BookingInfo>?) : ProfileAction, UserStateMarker, EventMarker3

    /** A change to the saved favourite id is being sent: the profile shows it busy until its request ends. */
    data class SelectedLocation(val id: String) : ProfileAction, UserStateMarker, EventMarker3

    /** The change to the saved favourite id ended: favorite is the saved one, or null when the request failed. */
    data class LocationUpdated(val id: String, val favorite: BookingInfo?) : ProfileAction, UserStateMarker, EventMarker3

    /**
     * The delete of the saved favourite id ended (deleted false when the server refused it). A favourite modal's
     * action too: the edit modal of a deleted favourite closes.
     */
    data class LocationDeleted(val id: String, val deleted: Boolean) : ProfileAction, UserStateMarker, ScopeMarker
}

/** The profile's privacy settings; a profile main page's action (ProfileEditContentReducer opens the privacy modal). */
sealed class ViewModelActions : Action2, ScreenSpec, ScopeMarker {
    /** The privacy settings are opened. */
    data object PrivacyOpen : ViewModelActions()
}

/**
 * The account deletion of the privacy settings (the first commit's PrivacyAction, as ClickActionListener3 sends it).
 * ShowEffect opens the deletion prompt: the popup reducer shows its effect, a dialog.
 */
sealed class PrivacyAction : Action2, ScreenSpec {
    /** The deletion prompt is opened. */
    data class ShowEffect(val effect: ScreenEffect) : PrivacyAction(), StateGuard {
        override fun createTransition(): InterceptorKey = effect
    }

    /** The deletion prompt is dismissed without deleting: the popup reducer closes it, as SerializerProvider does. */
    data object Dismiss : PrivacyAction(), StateGuard {
        override fun createTransition(): InterceptorKey = ScreenEffect.Close
    }
}

/** What UpdateEmailHandler sends back while it saves the onboarding email. */
sealed class UpdateEmailEffect : Action2 {
    data object Loading : UpdateEmailEffect()

    data object Updated : UpdateEmailEffect()

    /** The typed email did not pass validation; nothing was sent. */
    data object InvalidEmail : UpdateEmailEffect(), MarkerAction
}

/** Which debts a successful payment paid; AnalyticsMiddleware maps them by declaration order. */
enum class DebtsPaymentKind { Single, All }

/** The outcomes of the promo-code and debt-payment requests. */
sealed class ApiResult : Action2 {
    /** A promo code was redeemed; source is where the redeem sheet was opened from, name the code. */
    data class PromoRedeemed(
        val promo: RedeemCodeWithExtendedUser,
        val source: PromocodeContext?,
        val name: String?,
    ) : ApiResult(), PromotionsAction, EventMarker3

    // Both outcomes are home actions (EventMarker3): ActionReducer8 settles the home screen's pending promo code on them.
    data class PromoRedeemFailed(val error: WheelyApiError, val name: String?) : ApiResult(), PromotionsAction, EventMarker3

    data class DebtsPaid(val kind: DebtsPaymentKind) : ApiResult(), DebtsAction

    data class DebtPaymentFailed(val error: WheelyApiError) : ApiResult(), DebtsAction

    data class AllDebtsPaymentFailed(val error: WheelyApiError) : ApiResult(), DebtsAction
}

/** The debts screen's actions. */
sealed class DebtsScreenAction : Action2, DebtsAction {
    /** The payment methods are opened from the debts screen. */
    data object OpenPayments : DebtsScreenAction()

    /** A debt was paid outside the app. */
    data object ExternalPaymentDone : DebtsScreenAction()
}

/** The debts notification's navigation. */
sealed class DebtsNavigation : Action2, DebtsAction {
    /** The payment methods are opened from the debts notification. */
    data object OpenPayments : DebtsNavigation()
}

/** The membership screen's actions. */
sealed class MembershipScreenAction : Action2, MembershipAction {
    data object Open : MembershipScreenAction()

    data object ShareOpen : MembershipScreenAction()

    data object ShareCopy : MembershipScreenAction()

    data object ShareSuccess : MembershipScreenAction()
}

/** The airport catalog; source is where it was opened from. */
sealed class AirportAction : Action2, LocationCatalogAction {
    data class Open(val source: CodedValue?) : AirportAction()
}

/** The completed-ride screen's actions. */
sealed class RideCompletedScreenAction : Action2, RideCompletionAction {
    /** Another ride is requested from the completed ride; source is where from. */
    data class RequestAnother(val source: CodedValue?) : RideCompletedScreenAction()
}

/** The flight details form of the flight tracking. */
sealed class FlightDetailsAction : Action2, FlightTrackingAction {
    /** The flight details are confirmed with the nameboard text typed (null when none). */
    data class Confirm(val nameboard: String?) : FlightDetailsAction()

    /**
     * The details step's name board switch, turned on or off (ActionLambda case 0); ProfileReducer reduces it as the
     * first commit's PickupDetailsAction.ToggleWelcomeBoard.
     */
    data class PackagesToggled(override val context: RideContext?, val enabled: Boolean) : FlightDetailsAction(), LookupSource
}

/** The ride screen's actions (RideGeocoderMiddleware and LocationPickerReducer name others). */
sealed class RideScreenAction : Action2 {
    /** The flight tracking is opened from the ride screen. */
    data object OpenFlightTracking : RideScreenAction(), FlightTrackingAction

    // Written from their reader, RideGeocoderMiddleware (the first commit's branches): the ride screen of [context]
    // opened, resumed or restored; the geocoder then looks up the pickup's position again. Nothing sends them.
    data class Opened(val context: RideContext?) : RideScreenAction(), MapAction2
    data class Resumed(val context: RideContext?) : RideScreenAction(), MapAction2
    data class Restored(val context: RideContext?) : RideScreenAction(), MapAction2
}

/** The home screen's actions. */
sealed class HomeScreenAction : Action2 {
    /** The flight tracking is opened from the home screen. */
    data object OpenFlightTracking : HomeScreenAction(), FlightTrackingAction
}

/** The comment input is closed with Done; the draft in the state tells a save from a skip. */
data object CommentsDone : CommentsAction
