/*
 * Turns payment-form actions into a new ProcessorState: reduce picks a branch by action type and
 * returns a copy of the state with only the affected sub-states replaced, or the same state for
 * actions it does not handle. Text-change events rebuild the field's sub-state from the action and
 * then call computeValidity, which reads each field from the action when it is the matching change
 * event and from the state otherwise. Focus changes caused by typing are traced through
 * ReducerTracer and then delegated to FieldFocusReducer. The reducer holds no state of its own, so
 * the result depends only on the action and the state passed in.
 */
package unnamed

internal object PaymentFormReducer : ActionReducer<HistoryAction, ProcessorState> {

    override fun reduce(
        action: HistoryAction,
        state: ProcessorState
    ): ProcessorState {
        // Actions without a branch fall to else and get back the very same state object. Some
        // branches reset only part of the form: ClearCardNumberClick restores defaults for brand,
        // number, focus, expiry and CVV but leaves postcode, country, the completeness flag and
        // validity as they were.
        return when (action) {
            is CardEntryEvent.ScanCard -> {
                // Unit marks a pending scan request and null means none; HideCardScanning clears
                // it again, as does a parsed card photo.
                state.copy(cardScanRequest = Unit)
            }
            is CardEntryEvent.HideCardScanning -> state.copy(cardScanRequest = null)
            is CardFormEvent.CardNumberChanged -> {
                // The brand sub-state is rebuilt wholesale from the payload, so maximum length,
                // CVV length and hint always change together with the detected brand.
                val cardBrandStateUpdate = CardBrandState(
                    cardBrand = action.cardBrandPayload.cardBrand,
                    maxLength = action.cardBrandPayload.maxLength,
                    cvvLength = action.cardBrandPayload.cvvLength,
                    hintResId = action.cardBrandPayload.hintResId,
                )
                // A bad card number is flagged only once it has its full length, so a number still
                // being typed never shows an error.
                val inputState = if (!action.isValidNumber && action.isFullLength) {
                    InputState.Error(true)
                } else {
                    InputState.Normal
                }

                // Completeness is sticky: it is ORed with the previous flag, so once a number has
                // been valid and of valid length it stays complete even if later edited into an
                // invalid one. It tests isValidLength, while the error check above tests
                // isFullLength.
                val cardNumberComplete = state.isCardNumberComplete
                    || (action.isValidNumber && action.isValidLength)

                val cardNumberStateUpdate = CardNumberState(
                    formattedCardNumber = action.formattedCardNumber,
                    cursorPosition = action.cursorPosition,
                    inputState = inputState
                )
                // computeValidity receives a state copy that already carries the new completeness
                // flag, so a number that becomes complete with this action counts at once; the
                // number text itself is read from the action.
                state.copy(
                    cardBrandState = cardBrandStateUpdate,
                    cardNumberState = cardNumberStateUpdate,
                    isCardNumberComplete = cardNumberComplete,
                    focusedField = if (action is CardFormEvent) {
                        // The focus transition is recorded with ReducerTracer before
                        // FieldFocusReducer computes the new focused field from this action and
                        // the previous focus.
                        ReducerTracer.instance.trace(action, FieldFocusReducer)
                        FieldFocusReducer.reduce(action, state.focusedField)
                    } else {
                        state.focusedField
                    },
                    validity = computeValidity(state.copy(isCardNumberComplete = cardNumberComplete), action)
                )
            }
            is CardFormEvent.ExpirationDateChanged -> {
                // Unlike card number and postcode, an invalid expiry date is flagged at once, with
                // no full-length check.
                val inputState = if (!action.isValidDate) {
                    InputState.Error(true)
                } else {
                    InputState.Normal
                }

                // Focus handling matches the card-number branch; validity is computed from the old
                // state, with the new date read from the action inside computeValidity.
                state.copy(
                    focusedField = if (action is CardFormEvent) {
                        ReducerTracer.instance.trace(action, FieldFocusReducer)
                        FieldFocusReducer.reduce(action, state.focusedField)
                    } else {
                        state.focusedField
                    },
                    expirationDateState = ExpirationDateState(
                        expirationDate = action.expirationDate,
                        cursorPosition = action.cursorPosition,
                        inputState = inputState
                    ),
                    validity = computeValidity(state, action)
                )
            }
            is CardFormEvent.CvvChanged -> {
                // Typing never puts the CVV into an error state; its input state changes otherwise
                // only through IndicateErrorInFields, ResetCvvError or a clear.
                val inputState = InputState.Normal
                state.copy(
                    cvvState = CvvState(
                        cvv = action.cvv,
                        expectedLength = action.cursorPosition,
                        inputState = inputState
                    ),
                    validity = computeValidity(state, action)
                )
            }
            is CardEntryEvent.CountrySelected -> state.copy(country = action.country)
            is CardFormEvent.SelectedCountryChanged -> {
                // The postcode rules are rebuilt from the action and the entered postcode is
                // cleared to an empty string with count 0. CountrySelected, by contrast, only
                // stores the country and does not recompute validity.
                val inputState = InputState.Normal
                state.copy(
                    postcodeCountryState = PostcodeCountryState(
                        maxPostcodeLength = action.maxPostcodeLength,
                        postcodeHintStringRes = action.postcodeHintStringRes,
                        inputType = action.inputType,
                        isVisible = action.isVisible
                    ),
                    postcodeState = PostcodeState(
                        postcode = "",
                        count = 0,
                        inputState = inputState
                    ),
                    validity = computeValidity(state, action)
                )
            }
            is CardFormEvent.PostcodeChanged -> {
                // A postcode error is shown only when the postcode has its full length and fails
                // validation.
                val inputState = if (!action.isValidPostcode && action.isFullLength) {
                    InputState.Error(true)
                } else {
                    InputState.Normal
                }
                state.copy(
                    postcodeState = PostcodeState(
                        postcode = action.postcode,
                        count = action.cursorPosition,
                        inputState = inputState
                    ),
                    validity = computeValidity(state, action)
                )
            }
            is CardFormEvent.FieldGainFocus -> {
                // Focus is set straight from the action here, without FieldFocusReducer or the
                // tracer.
                state.copy(
                    focusedField = FieldFocusState(action.inputField)
                )
            }
            is CardFormEvent.IndicateErrorInFields -> {
                // Each field keeps its existing sub-state object when the requested input state
                // already matches and is copied only when it differs; text and cursor are never
                // touched.
                val cardNumberState = if (state.cardNumberState.inputState != action.cardNumberInputState) {
                    state.cardNumberState.copy(inputState = action.cardNumberInputState)
                } else {
                    state.cardNumberState
                }
                val expirationState = if (state.expirationDateState.inputState != action.expirationDateInputState) {
                    state.expirationDateState.copy(inputState = action.expirationDateInputState)
                } else {
                    state.expirationDateState
                }
                val cvvState = if (state.cvvState.inputState != action.cvvInputState) {
                    state.cvvState.copy(inputState = action.cvvInputState)
                } else {
                    state.cvvState
                }
                val postcodeState = if (state.postcodeState.inputState != action.postcodeInputState) {
                    state.postcodeState.copy(inputState = action.postcodeInputState)
                } else {
                    state.postcodeState
                }
                // A null focusedField in the action keeps the current focus; validity is left
                // unchanged by this branch.
                state.copy(
                    cardNumberState = cardNumberState,
                    focusedField = action.focusedField?.let { FieldFocusState(it) }
                        ?: state.focusedField,
                    expirationDateState = expirationState,
                    cvvState = cvvState,
                    postcodeState = postcodeState
                )
            }
            is CardFormEvent.ClearCardNumberClick -> state.copy(
                cardBrandState = CardBrandState(),
                cardNumberState = CardNumberState(),
                focusedField = FieldFocusState(),
                expirationDateState = ExpirationDateState(),
                cvvState = CvvState()
            )
            is CardFormEvent.CardPhotoParsed -> {
                // A parsed photo fills number and expiry in one step, each cursor placed at the
                // end of its text, e.g. a 16-character number gives cursor 16. Errors depend only
                // on the validity flags, not on length; completeness is ORed with isValidNumber;
                // validity is not recomputed.
                state.copy(
                    cardBrandState = CardBrandState(
                        cardBrand = action.cardBrandPayload.cardBrand,
                        maxLength = action.cardBrandPayload.maxLength,
                        cvvLength = action.cardBrandPayload.cvvLength,
                        hintResId = action.cardBrandPayload.hintResId,
                    ),
                    cardNumberState = CardNumberState(
                        formattedCardNumber = action.cardNumber,
                        cursorPosition = action.cardNumber.length,
                        inputState = if (!action.isValidNumber) {
                            InputState.Error(true)
                        } else {
                            InputState.Normal
                        }
                    ),
                    isCardNumberComplete = state.isCardNumberComplete || action.isValidNumber,
                    focusedField = FieldFocusState(action.focusedField),
                    expirationDateState = ExpirationDateState(
                        expirationDate = action.expirationDate,
                        cursorPosition = action.expirationDate.length,
                        inputState = if (!action.isValidExpiry) {
                            InputState.Error(true)
                        } else {
                            InputState.Normal
                        }
                    ),
                    cardScanRequest = null,
                    nfcScannerError = null
                )
            }
            is CardFormEvent.NfcScannerError -> state.copy(
                nfcScannerError = action.error
            )
            is CardFormEvent.IsNfcEnabled -> state.copy(isNfcEnabled = action.isNfcEnabled)
            is CardFormEvent.ResetCardNumberError -> {
                // This and the three reset branches below set the field's input state to
                // Error(false) rather than Normal and keep its text and cursor.
                state.copy(cardNumberState = state.cardNumberState.copy(
                    inputState = InputState.Error(false)
                ))
            }
            is CardFormEvent.ResetExpirationDateError -> {
                state.copy(expirationDateState = state.expirationDateState.copy(
                    inputState = InputState.Error(false)
                ))
            }
            is CardFormEvent.ResetCvvError -> {
                state.copy(cvvState = state.cvvState.copy(
                    inputState = InputState.Error(false)
                ))
            }
            is CardFormEvent.ResetPostcodeError -> {
                state.copy(postcodeState = state.postcodeState.copy(
                    inputState = InputState.Error(false)
                ))
            }
            is CardFormEvent.ShowCountrySelection -> {
                // Country selection uses the same Unit/null request pattern as card scanning. Both
                // permission-result actions further down write the same permissionResult field.
                state.copy(countrySelectionRequest = Unit)
            }
            is CardFormEvent.HideCountrySelection -> state.copy(countrySelectionRequest = null)
            is CardFormEvent.PerformCommonVerification -> state.copy(
                verificationParams = ThreeDSecureState(action.commonParams)
            )
            is CardFormEvent.PerformCheckoutVerification -> state.copy(
                verificationParams = ThreeDSecureState(action.checkoutParams)
            )
            // The card's creation request started (AddCardActionProcessor): the form shows progress until its outcome.
            is CardEntryEvent.CardCreationStarted -> state.copy(isAddingCard = true)
            is CardEntryEvent.AddCardSuccessful,
            is CardEntryEvent.AddCardCanceled,
            is CardEntryEvent.AddCardFailure -> {
                // All three outcomes of adding a card drop the verification parameters and end the progress.
                state.copy(verificationParams = null, isAddingCard = false)
            }
            is CardFormEvent.SetPermissionResult -> state.copy(
                permissionResult = action.permissionResult
            )
            is CardEntryEvent.TakeCardPhotoCameraPermissionResult -> state.copy(
                permissionResult = action.permissionResult
            )
            else -> state
        }
    }

    /**
     * Returns the state's validity with only currentlyValid recomputed; a field counts as present
     * when non-empty, and its format is not checked here.
     */
    private fun computeValidity(state: ProcessorState, action: HistoryAction): Validity {
        // Each field prefers the value carried by the matching change action, since the state
        // passed in may not hold it yet; empty strings become null, so a CvvChanged with "" makes
        // the form invalid.
        val cardNumber = ((action as? CardFormEvent.CardNumberChanged)?.formattedCardNumber
            ?: state.cardNumberState.formattedCardNumber).takeIf { it.isNotEmpty() }
        val expirationDate = ((action as? CardFormEvent.ExpirationDateChanged)?.expirationDate
            ?: state.expirationDateState.expirationDate).takeIf { it.isNotEmpty() }
        val cvv = ((action as? CardFormEvent.CvvChanged)?.cvv
            ?: state.cvvState.cvv).takeIf { it.isNotEmpty() }
        val postcode = ((action as? CardFormEvent.PostcodeChanged)?.postcode
            ?: state.postcodeState.postcode).takeIf { !it.isNullOrEmpty() }
        // A missing postcode is only acceptable for countries that are not listed in PostcodeCountry
        val country = (action as? CardEntryEvent.CountrySelected)?.country?.code
            ?: state.country?.code
        // Example: card complete, expiry "12/30", CVV "123", postcode empty. If the country code
        // equals the name of a PostcodeCountry entry, none returns false and the form is invalid;
        // if no country is set the code is null, matches no entry name, and the form is valid.
        return when {
            // An incomplete card number makes the form invalid whatever the other fields hold.
            !state.isCardNumberComplete -> state.validity.copy(currentlyValid = false)
            state.isCardNumberComplete -> state.validity.copy(
                currentlyValid = cardNumber != null
                    && expirationDate != null
                    && cvv != null
                    && (postcode != null || PostcodeCountry.entries.none {
                        it.name == country
                    })
            )
            else -> state.validity
        }
    }
}
