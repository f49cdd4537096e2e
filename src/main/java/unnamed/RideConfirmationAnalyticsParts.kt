package unnamed

// Written from its callers: RideConfirmationAnalytics2 (the ride confirmation's analytics) and
// RideConfirmationAnalytics. No file of the first commit holds these; where a name has a twin in
// the build (the confirmation's BookingEvent, the sheets of Action4, the order's OrderFlowEvent,
// RideEvent, ChauffeurEditState, AccessState, OrderConfirmationAnalyticsData, RideEventTracker),
// the callers use the twin and nothing is written here.

import com.ixratia.app.obj.ServiceOffer
import com.ixratia.commons.remote.errors.WheelyApiError
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.coroutines.launch

/** The ride's parts the confirmation analytics read, from the ride state of the context. */
object RideSelectors {
    /** The ride's service picker: the offers and the selected service. */
    fun serviceCatalog(state: AppState, context: RideContext): ServicePickerState? =
        state.getServicePickerState(context)

    /** The offer of the ride's selected service. */
    fun selectedOffer(state: AppState, context: RideContext): ServiceOffer? = state.getService(context)

    /** The ride's stage: the map (a service is being selected), the booking or the tracking. */
    fun stage(state: AppState, context: RideContext): OrderState? = state.getRideState(context)

    /** The ride while its service is being selected (the map stage). */
    fun selectingStage(state: AppState, context: RideContext): OrderState.MapState? = state.getMapState(context)

    /** The ride while it is being confirmed (the booking stage). */
    fun confirmingStage(state: AppState, context: RideContext): OrderState.BookingState? =
        state.getRideStateAsActive(context)

    /** The editor open on the ride. No state of the build holds one yet. */
    fun editor(state: AppState, context: RideContext): RideEditor? = null

    /** The editor open on the ride's order. No state of the build holds one yet. */
    fun orderEditor(state: AppState, context: RideContext): OrderEditor? = null
}

/** An editor open on a ride: the welcome board form or a service upgrade. */
sealed interface RideEditor {
    data class WelcomeBoard(val form: WelcomeBoardForm) : RideEditor
    data class ServiceUpgrade(val change: ServiceChange) : RideEditor
}

/** An editor open on a ride's order: the welcome board form or a service upgrade. */
sealed interface OrderEditor {
    data class WelcomeBoard(val form: WelcomeBoardForm) : OrderEditor
    data class ServiceUpgrade(val change: ServiceChange) : OrderEditor
}

/** The service a service upgrade changes to. */
data class ServiceChange(val serviceId: String)

/** The welcome board form: the board, its settings and the pickup time being edited with it. */
data class WelcomeBoardForm(
    val boardState: AccessState,
    val settings: WelcomeBoardSettings?,
    val pickupTimeEdit: PickupTimeEdit?,
)

/** The welcome board's settings (the name and company the board can show). */
data class WelcomeBoardSettings(val name: String?, val company: String?)

/** A pickup time being edited: the time it started from, and whether it was confirmed. */
data class PickupTimeEdit(val initialTime: ArrivalTime?, val isConfirmed: Boolean)

/** The welcome board's states. */
object WelcomeBoardStates {
    /** The board state with text typed: blank text turns the board off, other text makes it custom. */
    fun withText(boardState: AccessState, text: String, settings: WelcomeBoardSettings?): AccessState =
        if (text.isBlank()) AccessState.Disabled else AccessState.Custom(text)
}

/** The offers of a service picker. */
object ServiceCatalogs {
    /** The offer of the service with the given id. */
    fun findOffer(catalog: ServicePickerState, serviceId: String): ServiceOffer? =
        catalog.services.firstOrNull { it.service.id == serviceId }
}

/** The current ride. */
object RideContexts {
    /** The context of the ride the home screen shows. */
    fun current(state: AppState): RideContext? = state.getRideSnapshot()?.context

    /**
     * Written from its callers (PermissionsStore's contacts denial, MultiFunction in src/pending): the
     * context of the current ride, else the home screen's own ride (Default).
     */
    fun from(state: AppState): RideContext = current(state) ?: RideContext.Default
}

/** The rides of the app. */
object RideLookup {
    /** The ride with the given id. */
    fun findRide(rides: List<Order>, id: String): Order? = rides.firstOrNull { it.id == id }
}

/** The confirmation's sheets the analytics read. No state of the build holds them yet. */
object RideSheets {
    /** The for-a-day time sheet: the time it holds. */
    fun forADaySheet(state: AppState): ForADaySheet? = null

    /** The passenger sheet's passenger. No state of the build holds the sheet yet. */
    fun anotherPassengerSheet(state: AppState): AnotherPassengerSheet? = null
}

/** The for-a-day time sheet. */
data class ForADaySheet(val time: PickupTimeEdit?)

/** The another-passenger sheet. */
data class AnotherPassengerSheet(val passenger: PassengerInput?)

/** A passenger entered for the ride, with where it was entered (for analytics). */
data class PassengerInput(val value: AnalyticsEvents.ContactAnalytics, val type: CodedValue?)

/** Turns the confirmation's values into analytics properties. */
object AnalyticsConverters {
    /** How the pickup was chosen, from the site's came_from ("map", "airport"…). */
    fun pickupType(pickup: SiteState): SearchType {
        val cameFrom = pickup.siteTarget?.site?.came_from ?: return SearchType.Unknown
        return listOf(
            SearchType.Home, SearchType.Airport, SearchType.Railway, SearchType.AsDirected, SearchType.Search,
            SearchType.SearchRefine, SearchType.FlightTracking, SearchType.Work, SearchType.Recent, SearchType.Map,
            SearchType.Unknown,
        ).firstOrNull { it.value == cameFrom } ?: SearchType.CustomType(cameFrom)
    }

    /** The error's messages as failure reasons. */
    fun errorCodes(error: WheelyApiError): List<String> = ErrorMapper.toMessages(error)
}

/** Formats the confirmation's analytics values. */
object AnalyticsFormatters {
    /** The ETA in whole minutes; null when there is none or the service is not available. */
    fun formatEta(eta: Duration?, isAvailable: Boolean): String? =
        if (eta != null && isAvailable) eta.toLong(DurationUnit.MINUTES).toString() else null

    /** Where the passenger form was opened from: its board and selection mode. */
    fun passengerInfo(value: AnalyticsEvents.ContactAnalytics): SelectionSpec.Pair? = value as? SelectionSpec.Pair
}

/** The ride statuses as analytics report them. */
object RideAnalyticsMappers {
    /** The same mapping as the payment analytics' ride screens (PaymentActionHandler2). */
    fun rideStatus(status: String): RideStatus2? = when (status) {
        "accepted" -> RideStatus2.Accepted
        "arrived" -> RideStatus2.Arrived
        "on_the_way" -> RideStatus2.OnTheWay
        "done" -> RideStatus2.Done
        "looking_for_drivers" -> RideStatus2.LookingForDrivers
        "serving" -> RideStatus2.OnBoard
        "car_not_found" -> RideStatus2.CarNotFound
        else -> null
    }
}

/** How a ride screen appeared: from a push or as usual. */
enum class AppearType(override val value: String) : CodedValue {
    Push("push"),
    Regular("regular"),
}

/** Where the welcome board's text comes from. */
enum class WelcomeBoardSource(override val value: String) : CodedValue {
    Name("name"),
    Company("company"),
    Custom("custom"),
}

/** Whether the welcome board is shown. */
sealed interface WelcomeBoardDisplay

data object WelcomeBoardHidden : WelcomeBoardDisplay

data class WelcomeBoardShown(val source: WelcomeBoardSource) : WelcomeBoardDisplay

/** The flight given for the pickup. */
sealed interface FlightInput {
    data class Number(val value: String) : FlightInput
}

/** Where a service's details were opened from. */
enum class ServiceDetailsSource(override val value: String) : CodedValue {
    ServiceList("service_list"),
    Upgrade("upgrade"),
}

/** A service chosen for the ride: id, name, availability, and the ETA when there is one. */
data class ServiceAddRequest(
    val serviceId: String,
    val serviceName: String,
    val isAvailable: Boolean,
    val source: CodedValue?,
    val eta: Duration?,
)

/** The service choices of a ride. No file says what these send, so they send nothing. */
object RideTrackers {
    fun trackServiceSelected(title: String, source: ServiceDetailsSource) {}

    fun trackServiceAvailability(state: AppState, action: Action, eta: Duration?, isAvailable: Boolean) {}

    /** A service was chosen in the list. */
    fun rideGet(request: ServiceAddRequest) {}

    /** A service was chosen from the upgrade offer. */
    fun serviceUpgraded(request: ServiceAddRequest) {}
}

/** How the another-passenger suggestion was left. */
enum class PassengerExit(override val value: String) : CodedValue {
    Closed("closed"),
    BackConfirmed("back_confirmed"),
}

/** The another-passenger suggestion's analytics. */
object AnotherPassengerAnalytics {
    /** The suggestion was left (the first commit's suggest-close event, with its type). */
    fun trackExit(exit: PassengerExit) {
        val properties = mapParams(filterParams(sequenceOf<Pair<String, Any?>>("type" to exit))).toMap()
        val event = ActionEvent("Ride - Confirmation - Another Passenger - Suggest - Close", properties, listOf(EventSource.SNOWPLOW))
        Analytics.scope.launch { Analytics.send(event) }
    }

    /** Back from the passenger form. No file says what this sends, so it sends nothing. */
    fun trackBack(source: CodedValue?) {}
}

/** The for-a-day events. */
enum class ForADayEvent { TimeClosed }

/** The for-a-day analytics. No file says what these send, so they send nothing. */
object ForADayAnalytics {
    fun track(event: ForADayEvent) {}
}

/** The ride confirmation's own actions. */
sealed class ConfirmationAction : Action2 {
    /** The confirmation is closed. */
    data object Close : ConfirmationAction(), Event

    /** Back from the passenger form; source is where it was opened from. */
    data class PassengerBack(val source: CodedValue?) : ConfirmationAction(), HasAnalyticsData
}

/** The for-a-day time sheet's actions. */
sealed class ForADayTimeAction : Action2 {
    data object Cancel : ForADayTimeAction(), Event

    /** The time is done; pickupTime is the time chosen. */
    data class Done(val pickupTime: ArrivalTime?) : ForADayTimeAction(), HasAnalyticsData
}

/** The welcome board editor's actions. */
sealed class WelcomeBoardEditAction : Action2, HasAnalyticsData {
    data class Save(
        val context: RideContext,
        val welcomeBoardState: AccessState,
        val passenger: PassengerContact?,
        val flight: FlightInput?,
        val pickupTime: ArrivalTime?,
    ) : WelcomeBoardEditAction()

    data class SwitchToggled(val value: Boolean) : WelcomeBoardEditAction()
}

/** The welcome board text editor's actions. */
sealed class WelcomeBoardInputAction : Action2, HasAnalyticsData {
    data class TextChanged(val context: RideContext, val text: String) : WelcomeBoardInputAction()

    data object TextCleared : WelcomeBoardInputAction()

    data object Closed : WelcomeBoardInputAction()
}

/** The welcome board sheet's actions. */
sealed class WelcomeBoardSheetAction : Action2, HasAnalyticsData {
    data class SwitchToggled(val value: Boolean) : WelcomeBoardSheetAction()

    data class TextSubmitted(val changed: Boolean) : WelcomeBoardSheetAction()

    data object TextCleared : WelcomeBoardSheetAction()

    data object Closed : WelcomeBoardSheetAction()
}

/** The welcome board dialogs' buttons. */
enum class WelcomeBoardDialogEvent { AdjustPickupTime, AdjustPickupTimeCancel, SkipFlightNumber, SkipFlightNumberCancel }

/** A welcome board dialog's button, as the analytics read it. */
interface WelcomeBoardDialogAction : Action2, HasAnalyticsData {
    fun welcomeBoardEvent(): WelcomeBoardDialogEvent?
}

/** Why the pickup details did not pass. */
sealed interface PickupValidationError {
    data object MissingFlightNumber : PickupValidationError

    data object InvalidFlightNumber : PickupValidationError

    data object WrongPickupTime : PickupValidationError

    data class TrainDetails(
        val noTrainNumber: Boolean,
        val noCarriageNumber: Boolean,
        val noTrainOrigin: Boolean,
        val noArrivalTime: Boolean,
    ) : PickupValidationError
}

/** The pickup details' check. */
sealed class PickupValidationAction : Action2, HasAnalyticsData {
    data class Failed(val context: RideContext, val error: PickupValidationError) : PickupValidationAction()
}

/** The service upgrade offer's actions. */
sealed class ServiceUpgradeAction : Action2, HasAnalyticsData {
    data class ShowDetails(val context: RideContext) : ServiceUpgradeAction()
}

/** A service offer's actions. */
sealed class ServiceOfferAction : Action2, HasAnalyticsData {
    data class Select(val serviceId: String, val context: RideContext) : ServiceOfferAction()
}

/** The another-passenger form's actions. */
sealed class AnotherPassengerAction : Action2, HasAnalyticsData {
    /** The passenger is saved; passenger is the one entered, when the action carries it. */
    data class Saved(val passenger: PassengerInput?) : AnotherPassengerAction()
}

/** The another-passenger form's back prompt. */
sealed class AnotherPassengerBackAction : Action2, HasAnalyticsData {
    data object Confirm : AnotherPassengerBackAction()
}

/**
 * A ride was confirmed (RideConfirmationAnalytics2 sends it with the confirmation's report). As
 * with ActionEvent.LOGOUT, no file gives its name or trackers: it goes under its constant's name to
 * the generic (log) tracker only.
 */
val RideConfirmedEvent = ActionEvent("RIDE_CONFIRMED", null, listOf(EventSource.GENERIC))
