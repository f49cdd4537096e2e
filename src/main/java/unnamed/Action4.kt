/*
 * Action4 is a closed set of action values, each carrying the data that one screen or flow step
 * needs to open. The payload property defaults to the subtype's class, so subtypes without data
 * are told apart by class alone, while WebView swaps in its url instead. CallNumber,
 * LocationPicker, ContactInfo and CommentDraft override toString, so their printed form leaves out
 * phone numbers, names, notes and comment text, or reduces lists to sizes. ChangeEnvironment,
 * WebView and both welcome-board text editors also implement a second interface, so the same value
 * can be used where either type is expected.
 */
package unnamed

import com.ixratia.app.design.PAAButton
import com.ixratia.app.obj.PaymentMethod
import com.ixratia.app.obj.LongJourney.LongJourneyKey
import com.ixratia.app.obj.Service.ServiceType
import kotlinx.datetime.FixedOffsetTimeZone

/**
 * Every subtype is declared inside this sealed interface, so a `when` over Action4 can cover all
 * cases without an else branch.
 */
sealed interface Action4 {
    // Identifies the action; by default its class.
    val payload: Any
        get() = javaClass

    /**
     * A plain class, not a data class or object, so equality is by identity: two EmptyAction
     * instances are never equal, even though both report the same payload (the EmptyAction class).
     */
    class EmptyAction : Action4

    data object Logout : Action4

    data class ContactSupport(
        public val supportPhonesState: PhoneSupportState,
        public val context: NavigationEvent3,
    ) : Action4

    data class EditPickupTimeWithActions(
        public val context: RideContext,
        public val actions: List<PickupOption>,
        public val serviceOffset: FixedOffsetTimeZone,
        public val analyticsData: ChauffeurEditState.Set,
    ) : Action4

    data class CallNumber(
        public val phoneNumber: String,
        public val extra: String?,
    ) : Action4 {
        /**
         * Only the class name is printed, so a logged CallNumber shows "CallNumber" and never
         * phoneNumber or extra; equals and hashCode, generated for the data class, still compare
         * both fields.
         */
        override fun toString(): String {
            return this::class.simpleName ?: ""
        }
    }

    data class HousePicker(
        public val context: HouseContext,
        public val siteTarget: SearchOrigin,
        public val house: String,
    ) : Action4

    /**
     * Being both an Action4 and an Action2, this single instance can be dispatched through either
     * action type.
     */
    data object ChangeEnvironment : Action4, Action2

    data class EditChauffeurForADay(
        public val context: RideContext,
        public val selectedOption: LongJourneyKey,
    ) : Action4

    data class BookForOtherReminder(
        public val rideContext: RideContext,
    ) : Action4

    data class EditPickupTime(
        public val context: RideContext,
    ) : Action4

    data class EditFlight(
        public val rideContext: RideContext,
    ) : Action4

    data object DebugMenu : Action4

    // Written from their one caller, ActionReducer7 (UiAction.ShowInfoSheet and LastRideOption open
    // them; IdentityInput hands every action to IdentityReducer): the first commit's Action4 lacks them.
    data object InfoSheet : Action4

    data class LastRideOption(
        public val rideContext: RideContext,
    ) : Action4

    data object IdentityInput : Action4

    data object ShowMultiStopsCommunication : Action4

    data object AttachPhotoToChat : Action4

    data class Gratuity(
        public val amount: Long?,
        public val amountLimit: Long,
        public val currency: String,
    ) : Action4

    data class ChangeUserPhoto(
        public val showDeletePhotoButton: Boolean,
    ) : Action4

    /**
     * url, authenticate and buttonViewModel are overrides that satisfy IWebViewState, so a WebView
     * action can itself serve as that state; the other four fields belong to Action4 alone.
     */
    data class WebView(
        public val title: String?,
        override val url: String,
        public val shareAction: Action?,
        override val authenticate: Boolean,
        override val buttonViewModel: ButtonModel?,
        public val analyticsWebViewContext: SupportTopic2?,
        public val showShareButton: Boolean,
    ) : Action4, IWebViewState {
        /**
         * Payload is the url, so two WebView actions with the same url but different titles report
         * the same payload, while equals still compares all seven fields.
         */
        override val payload: Any
            get() = url
    }

    data class DeleteFavoriteLocation(
        public val id: String,
    ) : Action4

    /**
     * text comes from WelcomeBoardAction, shared with EditWelcomeBoardText, so code working on
     * that interface can read the text from either variant without knowing which one it holds.
     */
    data class EditAirportPickupWelcomeBoardText(
        public val airportPickupContext: RideScreen,
        override val text: String,
    ) : Action4, WelcomeBoardAction

    data class LocationPicker(
        public val rideContext: RideContext,
        public val locationType: String,
        public val currentCityName: String,
        public val sites: List<Place.Site>,
        public val pickingRoutPointType: CatalogSession,
        public val showOtherCities: Boolean,
        public val resolvingSite: Place?,
    ) : Action4 {
        /**
         * The sites list is shown only by its size, for example 40 sites print as sites.size=40;
         * every other field is printed in full, with the two strings in quotes.
         */
        override fun toString(): String {
            return "${this::class.java.simpleName}(rideContext=$rideContext, locationType='$locationType', currentCityName='$currentCityName', sites.size=${sites.size}, pickingRoutPointType=$pickingRoutPointType, showOtherCities=$showOtherCities, resolvingSite=$resolvingSite)"
        }
    }

    data class SelectPaymentMethodForDelivery(
        public val rideContext: RideContext,
    ) : Action4

    data class EditWelcomeBoardText(
        public val pickerContext: RideFlow,
        override val text: String,
    ) : Action4, WelcomeBoardAction

    data class ContactInfo(
        public val name: String,
        public val phoneNumber: String,
        public val fieldFocus: ContactField?,
        public val note: String?,
        public val rideContext: RideContext,
        public val analytics: AnalyticsEvents.ContactAnalytics,
    ) : Action4 {
        /**
         * name, phoneNumber and note are left out of the printed form; equality still uses all six
         * fields.
         */
        override fun toString(): String {
            return "ContactInfo(fieldFocus=$fieldFocus, rideContext=$rideContext, analytics=$analytics)"
        }
    }

    data class ClusterZonesSelector(
        public val rideContext: RideContext,
        public val cluster: Zone.Cluster,
        public val selectorContext: LocationCatalog,
    ) : Action4

    data class SelectPaymentMethodForConfirmation(
        public val rideContext: RideContext,
    ) : Action4

    data class EditPassenger(
        public val context: RideContext,
        public val editPassengerContext: TransitionStyle,
        public val passenger: PassengerContact,
    ) : Action4

    data class ChangeWelcomeBoard(
        public val context: RideFlow,
        public val text: String,
    ) : Action4

    data class SelectPaymentMethodForActiveRide(
        public val rideContext: RideContext,
        public val selectedPaymentMethodId: String?,
    ) : Action4

    /**
     * Both fields have defaults, so EmailForCorporateReceipts() starts with a null email and the
     * done button disabled.
     */
    data class EmailForCorporateReceipts(
        public val email: String? = null,
        public val isDoneButtonEnabled: Boolean = false,
    ) : Action4

    data class PickupTimePicker(
        public val pickupTime: ArrivalTime?,
        public val minimalTime: ArrivalTime?,
        public val maximalTime: ArrivalTime?,
        public val timeChangedByUser: Boolean,
        public val pickerContext: PickupPickerContext,
        public val analyticsData: PickupTimeAnalytics?,
    ) : Action4

    data class RedeemPromoCode(
        public val code: String,
        public val promocodeContext: PromocodeContext,
        public val analyticsActivationSource: PaymentKind,
    ) : Action4

    /**
     * Both fields are functions, and lambdas compare by reference, so two ChooseCard values built
     * from separately created lambdas are never equal.
     */
    data class ChooseCard(
        public val onCardChosen: MappedInvoker,
        public val onGooglePayCardAdded: (Any?) -> Any?,
    ) : Action4

    data class SelectDate(
        public val date: SerializableLocalDate?,
        public val latestReservation: Double?,
    ) : Action4

    data class EditComment(
        public val context: RideContext,
        public val editCommentContext: ConfirmationType,
        public val comment: FullComment?,
    ) : Action4

    data class RebookDirection(
        public val orderId: String,
        public val rebookDirectionData: RebookDirectionData,
    ) : Action4

    data class CommentDraft(
        public val commentContext: CommentInputConfig,
        public val currentCommentText: String,
        public val gratitudes: GratitudeState?,
        public val currentCommentId: String?,
        public val commentFrom: CommentOrigin,
        public val recentComments: List<RecentComment>,
        public val initialComment: String,
    ) : Action4 {
        /**
         * The two text fields are printed as emptiness flags, not contents: currentCommentText
         * "hello" prints as currentCommentText='true' and an empty initialComment prints as
         * initialComment='false'. recentComments prints only as its size.
         */
        override fun toString(): String {
            return "${this::class.simpleName}(commentContext='$commentContext', currentCommentText='${currentCommentText.isNotEmpty()}', gratitudes=$gratitudes, currentCommentId=$currentCommentId, commentFrom=$commentFrom, recentComments.size=${recentComments.size}, initialComment='${initialComment.isNotEmpty()}')"
        }
    }

    data class DeleteCard(
        public val paymentMethodId: String,
    ) : Action4

    data class ChangeAirportPickupWelcomeBoard(
        public val airportPickupContext: RideScreen,
        public val text: String,
    ) : Action4

    data class AirportPickupPromo(
        public val rideContext: RideContext,
    ) : Action4

    /**
     * dispatchAfterSuccess holds a further Action value inside this one, and unlike paymentMethod
     * and treeDSecureState it cannot be null.
     */
    data class VerifyPaymentMethod(
        public val paymentMethod: PaymentMethod?,
        public val actionButtonState: PAAButton.ButtonStyle,
        public val treeDSecureState: ThreeDSecureState?,
        public val dispatchAfterSuccess: Action,
    ) : Action4

    /**
     * type may be null, while context is always present.
     */
    data class EditActiveOrder(
        public val type: ServiceType?,
        public val context: RideContext,
    ) : Action4

    data class SiteSelector(
        public val context: RideCatalogState,
        public val site: Place.Site,
    ) : Action4
}
