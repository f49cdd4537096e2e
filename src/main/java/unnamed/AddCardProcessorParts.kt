package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import com.ixratia.app.obj.PaymentMethod
import com.ixratia.commons.remote.errors.WheelyApiError
import com.ixratia.app.architecture.screens.payment.addCard.tokenize.TokenizeCardInteractor

// Written from its callers: AddCardActionProcessor (the card form's action processor) and the
// card-creation chain after the form (encrypting: CardEncryptionInteractor; scoring: ScoreCardPresenter;
// tokenizing: TokenizeCardInteractor; creating the card: CardCreator). The step callbacks between them
// (CallbackInvoker.java, ScoreCardCallback, ActionHandler7 case 0, CardCallback.java case 0) stand here.

/**
 * The score-card step of adding a card (the processor's scoreCardInteractor; the pending
 * ScoreCardPresenter implements it): enabled while its request runs.
 */
interface GestureHandler {
    fun isEnabled(): Boolean

    /** Scores the encrypted card ([card], the entered [details]); the answer or failure goes to [callback]. */
    fun score(card: EncryptedData, details: CardDetails, callback: (kotlin.Result<ScoreCardResponse>) -> Unit)
}

/**
 * The tokenize-card step (the processor's tokenizeCardInteractor; TokenizeCardInteractor implements it):
 * isEnabled is true while it runs.
 */
interface ActionDispatcher2 {
    val isEnabled: Boolean

    /**
     * Tokenizes [card] with each of [providers] for the scoring [id] (with the billing address when
     * [withBillingAddress]); the result goes to [onComplete]. This does not check isEnabled.
     */
    fun dispatch(
        id: String,
        card: CardDetails,
        providers: List<TokenizationProvider>,
        withBillingAddress: Boolean,
        onComplete: (kotlin.Result<CardTokenizationResult>) -> Unit,
    )
}

/** The create-card step (the processor's createCardInteractor; CardCreator implements it). */
interface LogSink {
    val isRunning: Boolean

    /** Creates the card from its encrypted data and tokens for the scoring [id]; the answer goes to [callback]. */
    fun createCard(
        card: EncryptedData,
        id: String,
        tokenizedCards: List<TokenizedCard>,
        callback: (kotlin.Result<CreateCardWrappedResponse>) -> Unit,
    )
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
 * Receives the encryption request's outcome (CallbackInvoker.java): an encrypted card is scored; a failure is passed
 * to the processor as a failed card creation.
 */
internal class CallbackInvoker(
    private val processor: AddCardActionProcessor,
    private val cardDetails: CardDetails,
) : (kotlin.Result<EncryptedData>) -> Unit {
    override fun invoke(result: kotlin.Result<EncryptedData>) {
        result.onSuccess { card ->
            processor.scoreCardInteractor.score(card, cardDetails, ScoreCardCallback(processor, card, cardDetails))
        }
        result.exceptionOrNull()?.let { processor.onCardCreationFailed(it) }
    }
}

/**
 * Receives the scoring's answer (ScoreCardCallback, in no file: written from CallbackInvoker.java and the tokenizer's
 * dispatch): the card is tokenized with the providers the server names for the scoring's id, with the billing address
 * when the server asks for the address check; a failure is a failed card creation.
 */
internal class ScoreCardCallback(
    private val processor: AddCardActionProcessor,
    private val card: EncryptedData,
    private val cardDetails: CardDetails,
) : (kotlin.Result<ScoreCardResponse>) -> Unit {
    override fun invoke(result: kotlin.Result<ScoreCardResponse>) {
        result.onSuccess { response ->
            val data = response.data
            processor.tokenizeCardInteractor.dispatch(
                data.id, cardDetails, data.providers.filterNotNull(), data.avs_check_required,
                TokenizationCallback(processor, card),
            )
        }
        result.exceptionOrNull()?.let { processor.onCardCreationFailed(it) }
    }
}

/**
 * Receives the tokenizing's result (ActionHandler7 case 0): the card is created once one provider tokenized it
 * without an error; with none, the creation fails with TokenizationFailedException. A failure is reported too.
 */
internal class TokenizationCallback(
    private val processor: AddCardActionProcessor,
    private val card: EncryptedData,
) : (kotlin.Result<CardTokenizationResult>) -> Unit {
    override fun invoke(result: kotlin.Result<CardTokenizationResult>) {
        result.onSuccess { tokenization ->
            if (tokenization.tokenizedCards.any { it.error == null }) {
                processor.createCardInteractor.createCard(
                    card, tokenization.id, tokenization.tokenizedCards, CardCreationCallback(tokenization, processor),
                )
            } else {
                processor.onCardCreationFailed(TokenizeCardInteractor.TokenizationFailedException())
            }
        }
        result.exceptionOrNull()?.let { processor.onCardCreationFailed(it) }
    }
}

/**
 * Receives the card creation's answer (CardCallback.java case 0): once one tokenized card carries a token, a created
 * card is added (AddCardSuccessful with the server's message); a failed creation (CardCreationEvent.Failed, the card's
 * verification, in no file) is only logged; a failure is a failed card creation. With no token at all, the
 * tokenizing failed.
 */
internal class CardCreationCallback(
    private val tokenization: CardTokenizationResult,
    private val processor: AddCardActionProcessor,
) : (kotlin.Result<CreateCardWrappedResponse>) -> Unit {
    override fun invoke(result: kotlin.Result<CreateCardWrappedResponse>) {
        if (tokenization.tokenizedCards.none { !it.token.isNullOrEmpty() }) {
            processor.onCardCreationFailed(TokenizeCardInteractor.TokenizationFailedException())
            return
        }
        result.onSuccess { response ->
            val data = response.apiResponse.data
            when (data.result) {
                null -> Logger.debug("Card creation is not handled")
                CreateCardResult.CREATED -> {
                    val card = requireNotNull(data.card)
                    val analytics = AddCardSuccessResultEvent(
                        processor.addCardAnalyticsBuilder.source ?: PaymentScreenSource.Unrecognized(), null,
                    )
                    processor.dispatch(CardEntryEvent.AddCardSuccessful(card, data.message, analytics))
                }
                CreateCardResult.FAILED -> Logger.warn("Card creation needs a verification, which is not in the build")
            }
        }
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
        onResult(runCatching { request() }.onFailure { if (it is CancellationException) throw it })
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
class AddCardAnalyticsBuilder : AddCardAnalytics {
    var errorMessage: String? = null
    var failureReason: AddCardFailureReason? = null
    val steps: MutableList<String> = mutableListOf()
    var source: PaymentScreenSource? = null

    /** Whether some provider tokenized the card (tokenizeCard sets it). */
    var tokenized: Boolean = false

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
