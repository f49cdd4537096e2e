package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import com.ixratia.app.obj.PaymentMethod
import com.ixratia.commons.remote.errors.WheelyApiError

// Written from its callers: AddCardActionProcessor (the card form's action processor) and, where
// named, the pending files beside it. The card-creation chain after the form (encrypting, scoring,
// tokenizing and creating the card: CallbackInvoker.java, ScoreCardPresenter, TokenizeCardInteractor,
// CardCreator, CardCallback.java, CrypterServiceConstructorRef) is still pending; here stand only
// the members the processor calls.

/**
 * The score-card step of adding a card (the processor's scoreCardInteractor; the pending
 * ScoreCardPresenter implements it): enabled while its request runs.
 */
interface GestureHandler {
    fun isEnabled(): Boolean
}

/**
 * The tokenize-card step (the processor's tokenizeCardInteractor). The pending ActionDispatcher2.kt
 * holds its dispatch member too, over types still pending: isEnabled is true while it runs.
 */
interface ActionDispatcher2 {
    val isEnabled: Boolean
}

/**
 * The create-card step (the processor's createCardInteractor; the pending CardCreator implements it).
 * The pending LogSink.kt holds its request member too, over types still pending.
 */
interface LogSink {
    val isRunning: Boolean
}

/**
 * Encrypts the entered card before it is scored and created (the pending
 * CrypterServiceConstructorRef builds it from a scope, PassengerV1Api and a crypter factory). Its
 * request runs in scope; requestState is that request's job.
 */
interface EncryptionInteractor {
    val scope: CoroutineScope
    val requestState: Job

    /** The encrypted form of [card] that the create-card request sends. */
    suspend fun encrypt(card: CardDetails): EncryptedData
}

/** The request the processor launches for a validated card: the card, encrypted. */
class CreateCardTask(
    private val encryptionInteractor: EncryptionInteractor,
    private val card: CardDetails,
    private val context: CoroutineContext?,
) : suspend () -> EncryptedData {
    override suspend fun invoke(): EncryptedData = encryptionInteractor.encrypt(card)
}

/**
 * Receives the encryption request's outcome (the pending CallbackInvoker.java goes on to score the
 * encrypted card with the processor's scoreCardInteractor; that step is not in the build). A failed
 * outcome is passed to the processor as a failed card creation.
 */
internal class CallbackInvoker(
    private val processor: AddCardActionProcessor,
    private val cardDetails: CardDetails,
) : (kotlin.Result<EncryptedData>) -> Unit {
    override fun invoke(result: kotlin.Result<EncryptedData>) {
        result.exceptionOrNull()?.let { processor.onCardCreationFailed(it) }
    }
}

/** Logs a failure that escapes the encryption request's coroutine. */
class EncryptionFailureHandler(private val encryptionInteractor: EncryptionInteractor) :
    (CoroutineContext, Throwable) -> Unit {
    override fun invoke(context: CoroutineContext, error: Throwable) {
        Logger.error(error, "Card encryption failed")
    }
}

/** How the processor runs its requests and shows its messages. */
internal object Effects {

    /** Runs [request] in [scope]; its outcome, value or failure, goes to [onResult]. */
    fun <T> launchRequest(
        scope: CoroutineScope,
        onResult: (kotlin.Result<T>) -> Unit,
        errorHandler: CoroutineContext,
        request: suspend () -> T,
    ): Job = scope.launch(errorHandler) {
        onResult(runCatching { request() })
    }

    /** Shows [message] with one button in the app's popup, through the application store. */
    fun showMessage(message: Message3, button: DialogButton) {
        StateBinder.appStore().onReceive(ShowMessage(message, button))
    }

    /** The popup reducer (ConfirmButtonReducer) shows this action's transition, a one-button dialog. */
    class ShowMessage(val message: Message3, val button: DialogButton) : StateGuard {
        override fun createTransition(): InterceptorKey = ScreenEffect.ShowDialog(message, button)
    }
}

/** Creates the actions the card form sends out of it: the card was added, the form closes, an error's action. */
interface ExternalActionCreator {
    fun cardAdded(card: PaymentMethod): Action

    fun close(): Action

    /** The action that shows [error] (the no-gateway error of the mandatory card step); null for none. */
    fun errorAction(error: WheelyApiError): Action?
}

/** Why the form's validation refused the card (one per field error); analytics reports it. */
enum class AddCardFailureReason {
    EmptyCvv,
    EmptyExpirationDate,
    InvalidCardNumber,
    InvalidCvv,
    InvalidExpirationDate,
    InvalidPostcode,
}

/** The form's validation result when some field is wrong. */
data class ValidationErrors(val errors: List<CardValidationError>)

/**
 * What one add-card attempt reports: its source, the failure's message and reason and the steps it
 * went through. The processor clears it before each attempt and builds the failure report.
 */
class AddCardAnalyticsBuilder {
    var errorMessage: String? = null
    var failureReason: AddCardFailureReason? = null
    val steps: MutableList<String> = mutableListOf()
    var source: PaymentScreenSource? = null

    fun addError(error: String) {
        errorMessage = error
    }

    /** The failure report of this attempt: its reasons are the failure reason and the error message given. */
    fun build(): AddCardFailResultEvent = AddCardFailResultEvent(
        source ?: PaymentScreenSource.Unrecognized(),
        null,
        arrayListOf<Any>().apply {
            failureReason?.let { add(it.name) }
            errorMessage?.let { add(it) }
        },
    )
}

/** The payments screens' analytics (the add-card form's validation failures). */
object PaymentsTracker {
    fun trackValidationFailed(source: PaymentScreenSource, reason: AddCardFailureReason) {
        val params = mapParams(filterParams(sequenceOf("source" to source, "reason" to reason))).toMap()
        val event = AnalyticsEvent("Payments - Add Card - Validation - Fail", params, listOf(AnalyticsChannel.SNOWPLOW))
        Analytics.scope.launch { Analytics.send(event) }
    }
}

/** The properties of an add-card report's event: source, type, options, name and the reasons (as EventDispatcher2 case 1 sends them). */
class ReportParamsBuilder(private val report: AddCardFailResultEvent) {
    fun build(): Map<String, Any?> = mapParams(
        filterParams(
            sequenceOf(
                "source" to report.source,
                "type" to null,
                "options" to report.analyticsOptions,
                "name" to null,
                "reason" to report.reasons.joinToString(),
            ),
        ),
    ).toMap()
}

/** Sends an add-card report under its event name. */
object EventLogger {
    fun log(eventName: String, params: ReportParamsBuilder) {
        val event = AnalyticsEvent(eventName, params.build(), listOf(AnalyticsChannel.SNOWPLOW))
        Analytics.scope.launch { Analytics.send(event) }
    }
}

/** Keeps only the digits of a text. */
object TextFormatting {
    fun digitsOnly(text: String): String = text.filter { it.isDigit() }
}

/** The digits of a typed card number, without its spaces. */
fun String.toNormalizedCardNumber(): String = TextFormatting.digitsOnly(this)

/** The result of reading a card over NFC (the pending NfcCardReader named it UiState, with Failed for a read card and Loaded for an error). */
sealed interface NfcScanResult {
    class Success(val card: EmvCard) : NfcScanResult

    class Failure(val reason: EmvErrorCode) : NfcScanResult
}

/** A card read over NFC: its number and expiry, each missing when the card did not give it. */
class EmvCard(val number: String?, val month: Int?, val year: Int?) {
    override fun toString(): String = "EmvCard()"
}

/** Why an NFC read failed (NfcCardReader gives the last two); the form shows it as its NFC error. */
enum class EmvErrorCode : NfcScannerError {
    // The order of the NFC error type that ActionHandler6 case 1 maps to the card-locked, unknown-card
    // and do-not-move-fast texts.
    CARD_LOCKED,
    UNKNOWN_EMV_CARD,
    DO_NOT_MOVE_CARD_SO_FAST,
}

/** A card data class's string form: its class name only, so no card data is printed. */
fun redactedToString(kClass: kotlin.reflect.KClass<*>): String = "${kClass.simpleName}()"
