package unnamed

// Written from its callers: AddCardScreen (Attached, Paused, Resumed into its HistoryAction store),
// the card form's watcher actions (DispatchingFunction3, EventDispatcher2, SwitchFunction: the
// *InputChanged events over a TextEditChange), the focus listeners (ClickOrBoundsHandler,
// TapHandler: FieldLooseFocus), PaymentFormReducer (ScanCard, HideCardScanning, CountrySelected,
// TakeCardPhotoCameraPermissionResult), CardActionReducer (TakeCardPhoto, CameraPermissionRequest,
// OnAttachCameraPermissionResult), NfcFeatureHandler (Resumed/Paused start and stop NFC reading),
// CardNumberStateFactory (CardScanned, HideCardScanning). The cases whose payloads are types still
// pending (AddCardNfc, AddCardSuccessful, AddCardFailure, AddCardCanceled,
// PerformBraintreeVerification) are not written yet.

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

    /** The scanner read a card; the number is not printed. */
    class CardScanned(val number: String, val name: String?) : CardEntryEvent() {
        override fun toString(): String = "CardScanned"
    }

    /** A country was picked for the billing address. */
    data class CountrySelected(val country: Country) : CardEntryEvent()
}
