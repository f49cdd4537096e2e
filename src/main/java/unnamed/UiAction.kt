// Written from its callers: CommentFactory.createWebViewAction (the legal and support links),
// ActionReducer7 and ActionHandler10 (which read ShowWebView's fields); the other members from
// ActionReducer7 (which turns each into the Action4 sheet of the same fields) and the screens that
// send them; OpenComment from CommentFactory.createCommentContext, CatalogShowCurrentCityTransitHubs's
// field names from SearchCitiesFunction, ShowGratuity's from RateJourneyComponent (which sends it as
// RateState.CustomAmount); OpenPicker from LocationPickerActionHandler (the house picker for a
// favourite's street). Still to come: OpenPromoRedeem, OpenSupport.
package unnamed

import com.ixratia.app.obj.LongJourney.LongJourneyKey
import com.ixratia.app.obj.Service.ServiceType
import kotlinx.datetime.FixedOffsetTimeZone

/** The actions a screen sends to open something for the user: a web page, a sheet, a picker. */
sealed interface UiAction : Action2, HasAnalyticsString {

    /**
     * Opens url in the app's web view under title. context is the support topic the page belongs
     * to (what analytics reports it under), shareAction what its share button sends,
     * buttonViewModel a button under the page; authenticate sends the user's authorization with
     * the request.
     */
    data class ShowWebView(
        val context: SupportTopic2?,
        val shareAction: Action?,
        val buttonViewModel: ButtonModel?,
        val title: String?,
        val url: String,
        val authenticate: Boolean,
        val showShareButton: Boolean,
    ) : UiAction, Event

    /** Closes the bottom sheet shown (a Marker2: ActionReducer7 clears the sheet on it). */
    data object CloseBottomSheet : UiAction, Marker2

    data object OpenDebugMenu : UiAction

    data object Logout : UiAction

    data object ShowInfoSheet : UiAction

    data object ShowAttachPhotoToChat : UiAction

    data object ShowMultiStopsCommunication : UiAction

    /** Opens the support contacts for the screen the user asks from. */
    data class ContactSupport(val context: NavigationEvent3) : UiAction, DebtsAction

    data class EditActiveOrder(val rideContext: RideContext, val type: ServiceType?) : UiAction

    data class RebookDirection(val orderId: String, val data: RebookDirectionData) : UiAction

    /** canDelete: the user has a photo, so the sheet offers to delete it. */
    data class ChangeUserPhoto(val canDelete: Boolean) : UiAction

    data class ChangeWelcomeBoard(val context: RideFlow, val text: String) : UiAction, HasAnalyticsData

    data class EditWelcomeBoardText(val pickerContext: RideFlow, val text: String) : UiAction, HasAnalyticsData

    data class EditPickupTime(val context: RideContext) : UiAction

    data class EditChauffeurForADay(val rideContext: RideContext, val longJourneyKey: LongJourneyKey) : UiAction

    data class EditPickupTimeWithActions(
        val rideContext: RideContext,
        val analyticsData: ChauffeurEditState.Set,
        val serviceOffset: FixedOffsetTimeZone,
        val editContext: List<PickupOption>,
    ) : UiAction, HasAnalyticsData

    data class DeleteCard(val paymentMethodId: String) : UiAction

    data class ShowRedeemPromoCode(val activationSource: PromocodeContext, val paymentKind: PaymentKind) : UiAction, PromotionsAction

    data class ShowAirportPickupPromo(val rideContext: RideContext) : UiAction

    /** Opens the booking's comment or reference (commentType says which) for editing. */
    data class EditComment(val rideContext: RideContext, val commentType: ConfirmationType, val comment: FullComment?) : UiAction, HasAnalyticsData

    /** Opens the ride's passenger or the delivery's recipient (transitionStyle says which) for editing. */
    data class EditPassenger(val rideContext: RideContext, val transitionStyle: TransitionStyle, val contact: PassengerContact) : UiAction

    /** Opens the input of a custom tip amount of the rated ride, in currency and up to amountLimit. */
    data class ShowGratuity(val rateContext: NavigationRoute, val amount: Long, val currency: String, val amountLimit: Long) : UiAction

    /** Offers the zones of cluster to pick the point from; locationCatalog is the picker it was opened from. */
    data class ShowClusterZonesSelector(val context: RideContext, val cluster: Zone.Cluster, val locationCatalog: LocationCatalog) : UiAction

    data class EditAirportPickupWelcomeBoardText(val airportPickupContext: RideScreen, val text: String) : UiAction, HasAnalyticsData

    data class ChangeAirportPickupWelcomeBoard(val airportPickupContext: RideScreen, val text: String) : UiAction, HasAnalyticsData

    data class SelectDate(val rideContext: RideContext, val date: SerializableLocalDate?) : UiAction

    data class EditFlight(val context: RideContext) : UiAction

    data class HousePicker(val context: HouseContext, val origin: SearchOrigin) : UiAction

    /** onCardChosen gets the card picked; action is called with a card added through the wallet. */
    data class ShowAddCardOptions(val onCardChosen: MappedInvoker, val action: (Any?) -> Any?) : UiAction

    data class ShowSiteSelector(val context: RideCatalogState, val site: Place.Site) : UiAction

    /** Opens the picker source names (the house picker) on the origin picked. */
    data class OpenPicker(val source: PickerSource, val origin: SearchOrigin) : UiAction

    data class CatalogShowCurrentCityTransitHubs(
        val rideContext: RideContext,
        val locationType: String,
        val currentCityName: String,
        val sites: List<Place.Site>,
        val pickingRoutPointType: CatalogSession,
        val showOtherCities: Boolean,
    ) : UiAction

    /** Offers to call phoneNumber; text is shown with it. */
    data class ShowPhoneNumber(val phoneNumber: String, val text: String?) : UiAction {
        // Keeps the number out of logs, as Action4.CallNumber does.
        override fun toString(): String = this::class.simpleName ?: ""
    }

    data class DeleteFavoriteLocation(val locationId: String) : UiAction

    data class PickupTimePicker(val pickerContext: PickupPickerContext) : UiAction, HasAnalyticsData

    data class LastRideOption(val context: RideContext) : UiAction

    data class SelectPaymentMethodForDelivery(val context: RideContext) : UiAction

    data class SelectPaymentMethodForConfirmation(val rideContext: RideContext) : UiAction

    /** text: the id of the payment method selected now. */
    data class SelectPaymentMethodForActiveRide(val rideContext: RideContext, val text: String?) : UiAction

    /**
     * Opens the comment input commentContext on comment (null for a new one) in rideContext;
     * gratitudes the tip amounts offered beside it, commentSource where the input was
     * opened from and commentType whether it edits a comment or a reference.
     */
    data class OpenComment(
        val commentContext: CommentInputConfig,
        val rideContext: RideContext?,
        val comment: FullComment?,
        val gratitudes: GratitudeState?,
        val commentSource: OrderTag,
        val commentType: ReferenceType,
    ) : CommentsAction

    /**
     * Opens the passenger's contact sheet with name and contact (the phone); isEdit puts the
     * focus on the name.
     */
    data class EditPassengerInfo(
        val name: String?,
        val contact: String?,
        val isEdit: Boolean,
        val context: RideContext,
        val analyticsContext: AnalyticsEvents.ContactAnalytics,
    ) : UiAction, HasAnalyticsData {
        // Keeps name and phone out of logs, as Action4.ContactInfo does.
        override fun toString(): String = "EditPassengerInfo(isEdit=$isEdit, context=$context, analyticsContext=$analyticsContext)"
    }

    data class EnterEmailForCorporateReceipts(val initialEmail: String?) : UiAction

    /** Verifies the payment method (3-D Secure), then dispatches action. */
    data class VerifyPaymentMethod(val paymentMethodId: String, val action: Action) : UiAction

    data class ShowBookForOtherReminder(val context: RideContext) : UiAction
}
