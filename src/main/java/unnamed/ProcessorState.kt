package unnamed

// Written from its callers: PaymentFormReducer (copy and reads), PopupLayoutUtils.createPopupLayout
// (the 17-argument constructor and its order), AddCardScreen (its store's state).
// isAddingCard: GUESS, written for AddCardScreen's lost progress pair (ProgressStateSelector/ProgressVisibilitySelector)
// and the processor's CardCreationStarted, which nothing else reduces; the 17-argument constructor shows no such field.

/**
 * State of the add-card form: one sub-state per field, the pending scan and country-selection
 * requests, NFC, the form's validity, the 3-D Secure parameters and the camera permission.
 */
internal data class ProcessorState(
    val cardBrandState: CardBrandState = CardBrandState(),
    val cardNumberState: CardNumberState = CardNumberState(),
    val isCardNumberComplete: Boolean = false,
    val focusedField: FieldFocusState = FieldFocusState(),
    val expirationDateState: ExpirationDateState = ExpirationDateState(),
    val cvvState: CvvState = CvvState(),
    /** Unit while a card scan is requested, null otherwise. */
    val cardScanRequest: Unit? = null,
    /** Unit while the country list is requested, null otherwise. */
    val countrySelectionRequest: Unit? = null,
    val nfcScannerError: NfcScannerError? = null,
    val postcodeCountryState: PostcodeCountryState = PostcodeCountryState(),
    val postcodeState: PostcodeState = PostcodeState(),
    val validity: Validity = Validity(false),
    val verificationParams: ThreeDSecureState? = null,
    val country: Country? = null,
    val isNfcEnabled: Boolean = false,
    val phoneNumber: PhoneNumber? = null,
    val permissionResult: PermissionStatus = PermissionStatus.NotGranted(false, false),
    /** True from CardCreationStarted until the add's outcome (added, failed or given up): the form shows progress. */
    val isAddingCard: Boolean = false,
) : State
