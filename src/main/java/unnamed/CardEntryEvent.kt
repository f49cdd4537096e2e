package unnamed

import com.ixratia.app.obj.PaymentMethod
import com.ixratia.commons.remote.errors.WheelyApiError

// Written from its callers: AddCardScreen (Attached, Paused, Resumed into its HistoryAction store),
// the card form's watcher actions (DispatchingFunction3, EventDispatcher2, SwitchFunction: the
// *InputChanged events over a TextEditChange), the focus listeners (ClickOrBoundsHandler,
// TapHandler: FieldLooseFocus), PaymentFormReducer (ScanCard, HideCardScanning, CountrySelected,
// TakeCardPhotoCameraPermissionResult), CardActionReducer (TakeCardPhoto, CameraPermissionRequest,
// OnAttachCameraPermissionResult), NfcFeatureHandler (Resumed/Paused start and stop NFC reading),
// CardNumberStateFactory (CardScanned, HideCardScanning), AddCardActionProcessor (which called this
// class Events: ScanSucceeded is CardScanned, ScanCancelled HideCardScanning, NfcScanned AddCardNfc,
// CardAdded AddCardSuccessful, AddCardFailed AddCardFailure, AddCardDismissed AddCardCanceled; it also
// handles SubmitClicked and CloseClicked and sends CardCreationStarted), CardCallback.java
// (AddCardSuccessful) and NfcNextActionContinuation (AddCardNfc). PerformBraintreeVerification is not
// written yet.

/** What the add-card screen and its helpers send to the card form's store. */
sealed class CardEntryEvent : HistoryAction {

    /** The screen was shown. */
    data object Attached : CardEntryEvent()

    /** The activity was paused while the screen was shown. */
    data object Paused : CardEntryEvent()

    /** The activity was resumed while the screen was shown. */
    data object Resumed : CardEntryEvent()

    /** The card number field's text changed. */
    class CardNumberInputChanged(val change: TextEditChange) : CardEntryEvent()

    /** The expiry field's text changed. */
    class ExpirationDateInputChanged(val change: TextEditChange) : CardEntryEvent()

    /** The CVV field's text changed. */
    class CvvInputChanged(val change: TextEditChange) : CardEntryEvent()

    /** The postcode field's text changed (AddCardScreen's postcode watcher action, PostcodeInputAction). */
    class PostcodeInputChanged(val change: TextEditChange) : CardEntryEvent()

    /** A field of the form lost focus. */
    data class FieldLooseFocus(val field: InputField) : CardEntryEvent()

    /** The scan button was tapped. */
    data object TakeCardPhoto : CardEntryEvent()

    /** The camera permission is to be requested. */
    data object CameraPermissionRequest : CardEntryEvent()

    /** The camera permission's state after a request from the scan button. */
    data class TakeCardPhotoCameraPermissionResult(val permissionResult: PermissionStatus) : CardEntryEvent()

    /** The camera permission's answer as the screen attached. */
    data class OnAttachCameraPermissionResult(val granted: Boolean) : CardEntryEvent()

    /** Card scanning is to start. */
    data object ScanCard : CardEntryEvent()

    /** Card scanning is to close. */
    data object HideCardScanning : CardEntryEvent()

    /** The scanner read a card: its number and expiry date; they are not printed. */
    class CardScanned(val number: String, val expirationDate: String?) : CardEntryEvent() {
        override fun toString(): String = "CardScanned"
    }

    /** A country was picked for the billing address. */
    data class CountrySelected(val country: Country) : CardEntryEvent()

    /** A card was read over NFC, or the read failed. */
    class AddCardNfc(val result: NfcScanResult) : CardEntryEvent() {
        override fun toString(): String = "AddCardNfc"
    }

    /** The form was submitted. */
    data object SubmitClicked : CardEntryEvent()

    /** The form's close button was tapped. */
    data object CloseClicked : CardEntryEvent()

    /** The validated card's creation request is starting. */
    data object CardCreationStarted : CardEntryEvent()

    /** The card was created: the card, the server's message for the user if any, and the attempt's analytics. */
    class AddCardSuccessful(
        val card: PaymentMethod,
        val message: String?,
        val analytics: AddCardSuccessResultEvent,
    ) : CardEntryEvent() {
        override fun toString(): String = "AddCardSuccessful"
    }

    /** The card's creation failed: the error and the attempt's report (the form's effects middleware shows the error). */
    class AddCardFailure(val errorData: WheelyApiError, val report: AddCardFailResultEvent) : CardEntryEvent(), EffectAction

    /** The attempt was given up: its report. */
    class AddCardCanceled(val report: AddCardFailResultEvent) : CardEntryEvent()
}
