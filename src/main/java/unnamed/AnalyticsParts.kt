package unnamed

// Written from its callers: AnalyticsMiddleware (and ActionFactory's UpdateUser, RideConfirmationAnalytics2's
// handler); the debts events are the ones SharedHelpers' trackDebtsNotificationClose/trackDebtsSuccess/
// trackDebtsFail send. No file of the first commit holds these types.

import com.ixratia.commons.remote.errors.WheelyApiError
import com.ixratia.commons.remote.errors.toError
import kotlinx.coroutines.launch

/** Which profile setting an AccountAction.UpdateUser changes; the profile analytics report each. */
sealed interface UpdateContext {
    /** The ride options were edited; they are reported by their lowercased names. */
    data class Options(val options: List<Enum<*>>) : UpdateContext {
        /** The profile fields an edit changed (ProfileUpdateMiddleware), reported as first_name, last_name, email. */
        enum class Field { FIRST_NAME, LAST_NAME, EMAIL }
    }

    data object BlackCarsOnly : UpdateContext

    data object CorporateReceipts : UpdateContext

    data object PersonalReceipts : UpdateContext
}

/**
 * The profile fields an AccountAction.UpdateUser sends; a field left null is not changed. The names and email are
 * the profile edit's (ProfileUpdateMiddleware).
 */
data class AccountUser(
    val first_name: String? = null,
    val last_name: String? = null,
    val email: String? = null,
    val black_cars_only: Boolean? = null,
    /** The receipt settings (JourneyReceiptsView's switches, the corporate email sheet). */
    val settings: com.ixratia.app.obj.Settings2? = null,
)

/** How debts were paid: one debt, all of them, or outside the app. */
enum class DebtPaymentType { Single, All, External }

/** Turns an API error into the messages analytics reports as the failure's reason. */
object ErrorMapper {
    /** A field error gives each of its messages, an alert its message; other errors give none. */
    fun toMessages(error: WheelyApiError): List<String> = when (error) {
        is WheelyApiError.Struct -> error.errors.values.flatten()
        is WheelyApiError.Alert -> listOfNotNull(error.message)
        else -> emptyList()
    }

    /**
     * The first message the server gave for the field code, or "" when it gave none. Written from
     * its caller: FlightTrackingEvent.FlightError, which shows it under the dialog's title.
     */
    fun messageFor(error: WheelyApiError, code: String): String = error.toErrors()?.get(code)?.firstOrNull().orEmpty()

    /**
     * The message shown for a failed request: the server's first message, else the failure's own. Written from its
     * callers (PaymentActionHandler; the pending SwitchLambda5 names it ErrorMessages.toMessage).
     */
    fun toMessage(error: Throwable): Message3 = Message3(null, toMessages(error.toError()).firstOrNull() ?: error.message)

    /**
     * The message a popup shows for a server error: an alert's own title and message, else the server's first
     * message, else the text of the error's type. Written from its callers (the popup renderer's
     * MessageWithAction, the pending InAppUpdateOrderHandler).
     */
    fun toMessage(error: WheelyApiError): Message3 =
        if (error is WheelyApiError.Alert && (error.title != null || error.message != null)) {
            Message3(error.title, error.message)
        } else {
            toMessages(error).firstOrNull()?.let { Message3(null, it) }
                ?: Message3(null, MessageText.Resource(ErrorMessageMapper.messageResource(error.type)))
        }
}

/** The debts events; each goes to Snowplow, sent in Analytics.scope without waiting. */
object DebtsTracker {
    fun trackNotificationClose() {
        val event = ActionEvent("Debts - Notification - Close", null, listOf(EventSource.SNOWPLOW))
        Analytics.scope.launch { Analytics.send(event) }
    }

    fun trackPaymentSuccess(type: DebtPaymentType) {
        val properties = mapParams(filterParams(sequenceOf<Pair<String, Any?>>("type" to type))).toMap()
        val event = ActionEvent("Debts - Success", properties, listOf(EventSource.SNOWPLOW))
        Analytics.scope.launch { Analytics.send(event) }
    }

    fun trackPaymentFailure(type: DebtPaymentType, reason: String) {
        val properties = mapParams(filterParams(sequenceOf<Pair<String, Any?>>("type" to type, "reason" to reason))).toMap()
        val event = ActionEvent("Debts - Fail", properties, listOf(EventSource.SNOWPLOW))
        Analytics.scope.launch { Analytics.send(event) }
    }
}

/** One of the handlers AnalyticsMiddleware hands every screen Event to, with the app state. */
interface SideEffectHandler {
    fun handle(action: Event, state: AppState)
}
