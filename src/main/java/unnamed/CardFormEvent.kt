/*
 * Defines the closed set of events a card entry form can emit, each a CardFormEvent and so also a
 * HistoryAction. Field-change events carry the new text, cursor position and validity flags;
 * reset, clear and country-selection events are payload-free data objects; the two verification
 * events also act as StateGuard and supply a transition key. Every class with fields writes its
 * own equals and hashCode over all of its fields, so events compare by value like data classes.
 * The toString forms mask or leave out card numbers, expiry dates, CVVs and postcodes, while the
 * other events print their fields in full.
 */
package unnamed

/**
 * Sealed, so a when over CardFormEvent can be exhaustive without an else branch, and every
 * subclass must live in this package and module.
 */
internal sealed class CardFormEvent : HistoryAction {

    /**
     * The nested class shadows the outer NfcScannerError name, so the payload type is written
     * fully qualified; the payload may be null.
     */
    class NfcScannerError(val error: unnamed.NfcScannerError?) : CardFormEvent() {
        override fun toString(): String {
            return "NfcScannerError(error=$error)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NfcScannerError) return false

            return this.error == other.error
        }

        override fun hashCode(): Int {
            // A null error hashes to 0, so two events that both hold null are equal and share a
            // hash.
            return error?.hashCode() ?: 0
        }
    }

    /**
     * Equality checks all six fields, so the same card number reported at a different cursor
     * position counts as a different event.
     */
    class CardNumberChanged(
        val cardBrandPayload: CardBrandState,
        val formattedCardNumber: String,
        val cursorPosition: Int,
        val isValidLength: Boolean,
        val isFullLength: Boolean,
        val isValidNumber: Boolean,
    ) : CardFormEvent() {
        // The card number is masked in the string form.
        override fun toString(): String {
            return "CardNumberChanged(cardBrandPayload=$cardBrandPayload, cardNumber='*', cursorPosition=$cursorPosition, isValidLength=$isValidLength, isValidNumber=$isValidNumber)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CardNumberChanged) return false

            if (this.cardBrandPayload != other.cardBrandPayload) return false
            // The formatted number is compared even though toString hides it, so two events with
            // different numbers are never equal despite similar string forms.
            if (this.formattedCardNumber != other.formattedCardNumber) return false
            if (this.cursorPosition != other.cursorPosition) return false
            if (this.isValidLength != other.isValidLength) return false
            if (this.isFullLength != other.isFullLength) return false
            if (this.isValidNumber != other.isValidNumber) return false
            return true
        }

        override fun hashCode(): Int {
            // Fields are combined in declaration order with the usual multiply-by-31 step, the Int
            // cursor added as it is; the field set matches equals, so equal events always hash
            // alike.
            var result = cardBrandPayload.hashCode()
            result = 31 * result + formattedCardNumber.hashCode()
            result = 31 * result + cursorPosition
            result = 31 * result + isValidLength.hashCode()
            result = 31 * result + isFullLength.hashCode()
            result = 31 * result + isValidNumber.hashCode()
            return result
        }
    }

    /**
     * Carries the expiry text with its cursor position and two validity flags.
     */
    class ExpirationDateChanged(
        val expirationDate: String,
        val cursorPosition: Int,
        val isValidLength: Boolean,
        val isValidDate: Boolean,
    ) : CardFormEvent() {
        /**
         * The expiry text and flags are left out, so the string form shows only the type name.
         */
        override fun toString(): String {
            return "ExpirationDateChanged()"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExpirationDateChanged) return false

            if (this.expirationDate != other.expirationDate) return false
            if (this.cursorPosition != other.cursorPosition) return false
            if (this.isValidLength != other.isValidLength) return false
            if (this.isValidDate != other.isValidDate) return false
            return true
        }

        override fun hashCode(): Int {
            var result = expirationDate.hashCode()
            result = 31 * result + cursorPosition
            result = 31 * result + isValidLength.hashCode()
            result = 31 * result + isValidDate.hashCode()
            return result
        }
    }

    /**
     * Carries the CVV text with its cursor position and one validity flag.
     */
    class CvvChanged(
        val cursorPosition: Int,
        val cvv: String,
        val isValid: Boolean,
    ) : CardFormEvent() {
        /**
         * Prints no fields, so the entered code never appears in the string form.
         */
        override fun toString(): String {
            return "CvvChanged()"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CvvChanged) return false

            // Fields are compared in a different order from the constructor; the order only
            // changes how soon a mismatch returns, not the result.
            if (this.cvv != other.cvv) return false
            if (this.isValid != other.isValid) return false
            if (this.cursorPosition != other.cursorPosition) return false
            return true
        }

        override fun hashCode(): Int {
            // The hash order cvv, isValid, cursor differs from the comparison order but covers the
            // same three fields, which is all that consistency with equals needs.
            var result = cvv.hashCode()
            result = 31 * result + isValid.hashCode()
            result = 31 * result + cursorPosition
            return result
        }
    }

    /**
     * Fills number and expiry at once together with their validity, the field to focus and the
     * brand state; here the focused field is non-null.
     */
    class CardPhotoParsed(
        val cardNumber: String,
        val expirationDate: String,
        val isValidNumber: Boolean,
        val isValidExpiry: Boolean,
        val focusedField: InputField,
        val cardBrandPayload: CardBrandState,
    ) : CardFormEvent() {
        /**
         * The card number and expiration date are left out of the string form.
         */
        override fun toString(): String {
            return "CardPhotoParsed()"
        }

        /**
         * The hidden number and expiry still take part in equality, so two parsed photos with
         * different numbers are never equal although both print as CardPhotoParsed().
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CardPhotoParsed) return false

            if (cardNumber != other.cardNumber) return false
            if (expirationDate != other.expirationDate) return false
            if (isValidNumber != other.isValidNumber) return false
            if (isValidExpiry != other.isValidExpiry) return false
            if (focusedField != other.focusedField) return false
            if (cardBrandPayload != other.cardBrandPayload) return false
            return true
        }

        override fun hashCode(): Int {
            var result = cardNumber.hashCode()
            result = 31 * result + expirationDate.hashCode()
            result = 31 * result + isValidNumber.hashCode()
            result = 31 * result + isValidExpiry.hashCode()
            result = 31 * result + focusedField.hashCode()
            result = 31 * result + cardBrandPayload.hashCode()
            return result
        }
    }

    /**
     * Carries the postcode text with its cursor position, a full-length flag and a validity flag.
     */
    class PostcodeChanged(
        val postcode: String,
        val cursorPosition: Int,
        val isFullLength: Boolean,
        val isValidPostcode: Boolean,
    ) : CardFormEvent() {
        /**
         * The postcode and flags are left out, so only the type name is printed.
         */
        override fun toString(): String {
            return "PostcodeChanged()"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PostcodeChanged) return false

            if (this.postcode != other.postcode) return false
            if (this.cursorPosition != other.cursorPosition) return false
            if (this.isFullLength != other.isFullLength) return false
            if (this.isValidPostcode != other.isValidPostcode) return false
            return true
        }

        override fun hashCode(): Int {
            var result = postcode.hashCode()
            result = 31 * result + cursorPosition
            result = 31 * result + isFullLength.hashCode()
            result = 31 * result + isValidPostcode.hashCode()
            return result
        }
    }

    /**
     * Reports whether NFC is on; equality and hashing rest on that single flag.
     */
    class IsNfcEnabled(val isNfcEnabled: Boolean) : CardFormEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IsNfcEnabled) return false

            if (isNfcEnabled != other.isNfcEnabled) return false

            return true
        }

        override fun hashCode(): Int {
            // Boolean hashCode gives 1231 for true and 1237 for false, so these events hash to
            // exactly one of those two values.
            return isNfcEnabled.hashCode()
        }

        override fun toString(): String {
            return "IsNfcEnabled(isNfcEnabled=$isNfcEnabled)"
        }
    }

    /**
     * Data objects are singletons; Kotlin gives them type-based equality and a toString of their
     * bare name, so none of these needs overrides.
     */
    data object ResetCardNumberError : CardFormEvent()
    data object ResetExpirationDateError : CardFormEvent()
    data object ResetCvvError : CardFormEvent()
    data object ResetPostcodeError : CardFormEvent()

    data object ClearCardNumberClick : CardFormEvent()

    /**
     * These two also implement CountrySelectionAction, so code typed to that interface accepts
     * them as well as handlers of form events.
     */
    data object ShowCountrySelection : CardFormEvent(), CountrySelectionAction
    data object HideCountrySelection : CardFormEvent(), CountrySelectionAction

    /**
     * Also a ZoneSelectorAction.Marker, so the permission outcome can be handled through that type
     * as well.
     */
    class SetPermissionResult(val permissionResult: PermissionStatus) : CardFormEvent(), ZoneSelectorAction.Marker {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SetPermissionResult) return false

            if (permissionResult != other.permissionResult) return false

            return true
        }

        override fun hashCode(): Int {
            return permissionResult.hashCode()
        }

        override fun toString(): String {
            return "SetPermissionResult(permissionResult=$permissionResult)"
        }
    }

    /**
     * All four fields are Int or Boolean, so equality and hashing compare plain values with no
     * nested objects.
     */
    class SelectedCountryChanged(
        val maxPostcodeLength: Int,
        val postcodeHintStringRes: Int,
        val inputType: Int,
        val isVisible: Boolean,
    ) : CardFormEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectedCountryChanged) return false

            if (maxPostcodeLength != other.maxPostcodeLength) return false
            if (postcodeHintStringRes != other.postcodeHintStringRes) return false
            if (inputType != other.inputType) return false
            if (isVisible != other.isVisible) return false
            return true
        }

        /**
         * Example: maxPostcodeLength 0, postcodeHintStringRes 2, inputType 5 and isVisible false
         * give 0, then 2, then 67, then 31 * 67 + 1237 = 3314.
         */
        override fun hashCode(): Int {
            var result = maxPostcodeLength
            result = 31 * result + postcodeHintStringRes
            result = 31 * result + inputType
            result = 31 * result + isVisible.hashCode()
            return result
        }

        override fun toString(): String {
            // The postcode settings are left out of the string form.
            return "SelectedCountryChanged()"
        }
    }

    /**
     * Holds one InputState for each of the four fields plus an optional field to focus, where null
     * means no focus target.
     */
    class IndicateErrorInFields(
        val cardNumberInputState: InputState,
        val expirationDateInputState: InputState,
        val cvvInputState: InputState,
        val postcodeInputState: InputState,
        val focusedField: InputField?,
    ) : CardFormEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IndicateErrorInFields) return false

            if (cardNumberInputState != other.cardNumberInputState) return false
            if (expirationDateInputState != other.expirationDateInputState) return false
            if (cvvInputState != other.cvvInputState) return false
            if (postcodeInputState != other.postcodeInputState) return false
            if (focusedField != other.focusedField) return false
            return true
        }

        override fun hashCode(): Int {
            var result = cardNumberInputState.hashCode()
            result = 31 * result + expirationDateInputState.hashCode()
            result = 31 * result + cvvInputState.hashCode()
            result = 31 * result + postcodeInputState.hashCode()
            // A null focused field contributes 0 to the sum, which keeps the hash defined for the
            // nullable field.
            result = 31 * result + (focusedField?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // Prints all five fields in full.
            return "IndicateErrorInFields(cardNumberInputState=$cardNumberInputState, expirationDateInputState=$expirationDateInputState, cvvInputState=$cvvInputState, postcodeInputState=$postcodeInputState, focusedField=$focusedField)"
        }
    }

    /**
     * Records which InputField gained focus; equality and hashing use that field alone.
     */
    class FieldGainFocus(val inputField: InputField) : CardFormEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FieldGainFocus) return false

            return inputField == other.inputField
        }

        override fun hashCode(): Int {
            return inputField.hashCode()
        }

        override fun toString(): String {
            return "FieldGainFocus(inputField=$inputField)"
        }
    }

    /**
     * This is both a form event and a StateGuard. Its transition is always
     * VerificationEvents.DefaultEvent.
     */
    class PerformCommonVerification(val commonParams: VerifyEvent.Common) : CardFormEvent(), StateGuard {
        /**
         * The key ignores commonParams, so every instance yields the same transition whatever its
         * payload.
         */
        override fun createTransition(): InterceptorKey = VerificationEvents.DefaultEvent

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PerformCommonVerification) return false

            if (commonParams != other.commonParams) return false

            return true
        }

        override fun hashCode(): Int {
            return commonParams.hashCode()
        }

        override fun toString(): String {
            return "PerformCommonVerification(commonParams=$commonParams)"
        }
    }

    /**
     * Checkout counterpart of the common verification event, filling the same two roles with a
     * checkout payload.
     */
    class PerformCheckoutVerification(val checkoutParams: VerifyEvent.Checkout) :
        CardFormEvent(),
        StateGuard {
        /**
         * Returns the same key as PerformCommonVerification, so the two events differ only in
         * payload type and data.
         */
        override fun createTransition(): InterceptorKey = VerificationEvents.DefaultEvent

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PerformCheckoutVerification) return false

            if (checkoutParams != other.checkoutParams) return false

            return true
        }

        override fun hashCode(): Int {
            return checkoutParams.hashCode()
        }

        override fun toString(): String {
            return "PerformCheckoutVerification(checkoutParams=$checkoutParams)"
        }
    }
}
