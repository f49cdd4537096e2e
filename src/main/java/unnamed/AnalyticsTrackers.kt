package unnamed

// Written from its callers: AnalyticsMiddleware (the onboarding submit results, the flight search
// result, the order step of the flight details, getMembership/getActiveOrder/getOrderOption and
// isFilled). The event names follow the middleware's own ("Onboarding - Profile - Open", "Flight
// Tracking - ...") and AuthTracking's Success/Fail pair; no file of the first commit holds them.

import com.ixratia.app.obj.Membership
import com.ixratia.app.obj.Service
import kotlinx.coroutines.launch

/** The onboarding steps' submit results: track for the email step, trackResult for the name step. */
object OnboardingEventsTracker {

    /** Success carries no data; Failed keeps every reason though only the first is sent. */
    sealed interface SubmitResult {
        data object Success : SubmitResult

        data class Failed(val reasons: List<String>) : SubmitResult
    }

    /** The email step's submit result. */
    fun track(result: SubmitResult) = send("Onboarding - Email", result)

    /** The name step's submit result. */
    fun trackResult(result: SubmitResult) = send("Onboarding - Profile", result)

    private fun send(step: String, result: SubmitResult) {
        val event = when (result) {
            SubmitResult.Success -> ActionEvent("$step - Success", null, listOf(EventSource.SNOWPLOW))
            is SubmitResult.Failed -> ActionEvent(
                "$step - Fail",
                mapParams(filterParams(sequenceOf<Pair<String, Any?>>("reason" to result.reasons.firstOrNull()))).toMap(),
                listOf(EventSource.SNOWPLOW)
            )
        }
        Analytics.scope.launch { Analytics.send(event) }
    }
}

/** The flight tracking's search results (Analytics.flightTracking). */
internal object FlightTrackingTracker {
    /** found: whether the search found the flight; error: why it did not, when known. */
    fun trackSearchResult(found: Boolean, error: FlightSearchError?) {
        val event = if (found) {
            ActionEvent("Flight Tracking - Search - Success", null, listOf(EventSource.SNOWPLOW))
        } else {
            ActionEvent(
                "Flight Tracking - Search - Fail",
                mapParams(filterParams(sequenceOf<Pair<String, Any?>>("reason" to error))).toMap(),
                listOf(EventSource.SNOWPLOW)
            )
        }
        Analytics.scope.launch { Analytics.send(event) }
    }
}

/** A step of making an order, as the order analytics report it. */
enum class OrderStep(override val value: String) : CodedValue {
    FlightDetails("flight_details"),
}

/** The order analytics (Analytics.order). */
object OrderTracker {
    fun trackStep(step: OrderStep) {
        val event = ActionEvent(
            "Ride - Order - Step",
            mapParams(filterParams(sequenceOf<Pair<String, Any?>>("step" to step))).toMap(),
            listOf(EventSource.SNOWPLOW)
        )
        Analytics.scope.launch { Analytics.send(event) }
    }
}

/** The passenger's membership, or null while the home screen's user is not loaded. */
fun getMembership(state: AppState): Membership? = state.getOrderUser()?.membership

/** The passenger's current order: the first of the active orders, or null with none. */
fun getActiveOrder(state: AppState): Order? = state.activeOrders()?.firstOrNull()

/** The service option the order was made with, or null. */
fun getOrderOption(state: AppState, order: Order): Service? = order.service

/** Whether a text field holds more than blanks. */
fun isFilled(text: CharSequence?): Boolean = !text.isNullOrBlank()

/** The comment input's draft while the comment sheet is shown, else null. */
fun getCommentDraft(state: AppState): Action4.CommentDraft? = state.bottomSheetState as? Action4.CommentDraft
