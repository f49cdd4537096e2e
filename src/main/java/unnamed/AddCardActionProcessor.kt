/*
 * Turns card-entry UI actions into form events for an add-card screen. Each keystroke, scan, NFC
 * read, focus loss, country choice or submit goes through isRelevant, which formats and validates
 * the input and dispatches a CardFormEvent or an external action. The processor keeps the current
 * card-number, CVV and postcode formats in mutable fields, swapped when the detected card brand or
 * the selected country changes, so later input and focus checks use the format chosen by the
 * latest brand or country event. Submission validates the whole card, then either launches an
 * encrypted create-card request or marks the failing fields. Creation failures come back through
 * onCardCreationFailed, and analytics events are launched on a separate scope without waiting for
 * them to be sent.
 */
package unnamed

import android.content.Context
import android.text.InputType
import androidx.annotation.StringRes
import com.ixratia.commons.remote.errors.WheelyApiError
import com.ixratia.commons.remote.errors.WheelyApiException
import com.ixratia.wheely.R
import com.ixratia.commons.remote.errors.toError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.math.min

/**
 * Extends ReduxComponent, so it receives each Action with the current State. The score, tokenize
 * and create interactors are used only as a busy check before a request starts. The encryption
 * interactor runs the create-card request. The analytics builder is reset on each submission, and
 * the external action creator supplies the close, card-added and error actions.
 */
internal class AddCardActionProcessor(
    val scoreCardInteractor: GestureHandler,
    val tokenizeCardInteractor: ActionDispatcher2,
    val createCardInteractor: LogSink,
    val addCardAnalyticsBuilder: AddCardAnalyticsBuilder,
    val applicationContext: Context,
    val analyticsSource: PaymentScreenSource,
    val externalActionCreator: ExternalActionCreator,
    val encryptionInteractor: EncryptionInteractor
) : ReduxComponent<Action, State>() {

    /**
     * State of the card number text format depending on the card brand
     */
    var cardNumberFormat: TextInputConfig = InputFormats.forBrand(CardBrand.Unknown)

    /**
     * State of the cvv text format depending on the card brand
     */
    var cvvFormat: TextInputConfig = InputFormats.of(InputFormats.CVV)

    /**
     * State of the expiration text format
     */
    val expirationFormat: TextInputConfig = InputFormats.of(InputFormats.EXPIRATION_DATE)

    /**
     * State of the postcode text format depending on Country
     */
    var postcodeFormat: TextInputConfig = InputFormats.masked(InputMask("##########", '#'))

    /**
     * Validator of card number and expiration date
     */
    val cardValidator = CardValidator

    /**
     * Validator of postcode depending on Country
     */
    val postcodeValidator = PostcodeValidator()

    /**
     * Both casts throw if given anything other than a HistoryAction and a ProcessorState (the
     * card form's store state). The method returns false for HideCardScanning (the scan was
     * cancelled), AddCardFailure, AddCardCanceled, CountrySelected and unknown actions, and true
     * for everything else.
     */
    override fun isRelevant(action: Action, state: State): Boolean {
        // The casts come first, so a wrong action or state type fails before any analytics event
        // or dispatch happens.
        val uiAction = action as HistoryAction
        val addCardState = state as ProcessorState
        // Branches that return false still run their side effects before returning. Every branch
        // that falls through reaches the shared return true at the end.
        when (uiAction) {
            is CardEntryEvent.HideCardScanning -> {
                // The cancelled-scan event is launched on Analytics.scope, so sending it never
                // holds up this call.
                val eventParams = mapParams(
                    filterParams(sequenceOf("source" to analyticsSource))
                ).toMap()
                val event = AnalyticsEvent("Payments - Add Card - Scan - Cancel", eventParams, listOf(AnalyticsChannel.SNOWPLOW))
                Analytics.scope.launch { Analytics.send(event) }
                return false
            }
            is CardEntryEvent.CardScanned -> {
                val eventParams = mapParams(
                    filterParams(sequenceOf("source" to analyticsSource))
                ).toMap()
                val event = AnalyticsEvent("Payments - Add Card - Scan - Success", eventParams, listOf(AnalyticsChannel.SNOWPLOW))
                Analytics.scope.launch { Analytics.send(event) }
                // A missing expiration date from the scanner becomes an empty string. When the
                // number is valid, handleScanned treats the empty date as missing and moves the
                // focus to the expiration field.
                handleScanned(uiAction.number, uiAction.expirationDate.orEmpty(), addCardState)
            }
            is CardEntryEvent.CardNumberInputChanged -> {
                val input = uiAction.change
                val text = input.newText
                val brand = CardBrandResolver.resolveBrand(text)
                // Formats are rebuilt only when the brand differs from the one held in the state,
                // so typing within one brand keeps the same format objects. A switch to Amex also
                // swaps in the Amex CVV format.
                if (addCardState.cardBrandState.cardBrand != brand) {
                    cardNumberFormat = InputFormats.forBrand(brand)
                    cvvFormat = InputFormats.of(if (brand == CardBrand.Amex) InputFormats.AMEX_CVV else InputFormats.CVV)
                }
                // Read after the possible swap above, so the maximum length and CVV length belong
                // to the newly detected brand.
                val affixLength = cardNumberFormat.maxLength
                val cvvLabel = cvvLabelResId(brand)
                val cvvAffixLength = cvvFormat.maxLength
                val number = cardNumberFormat.formatter(text)
                val fullFormattedCardNumber = cardNumberFormat.lengthCounter(input.start, input.end, input.cursor)
                // The reported limit is the smaller of the formatted text's length and the length
                // counted from the edit's start, end and cursor.
                val maxLength = min(number.length, fullFormattedCardNumber)
                val isCardNumberComplete = cardNumberFormat.validator(number)
                // Full length means the formatted number is exactly as long as the brand format's
                // maximum. For example, with a maximum of 19, a 19-character formatted number
                // reports full length.
                val isFullLength = affixLength == number.length
                // Incomplete input is reported as valid, so the field is not marked as an error
                // while the user is still typing. The card-number check runs only once the format
                // validator accepts the number.
                val isInputValid = if (isCardNumberComplete) {
                    cardValidator.isValidCardNumber(number)
                } else {
                    true
                }
                dispatch(
                    CardFormEvent.CardNumberChanged(
                        CardBrandState(brand, affixLength, cvvLabel, cvvAffixLength),
                        number,
                        maxLength,
                        isCardNumberComplete,
                        isFullLength,
                        isInputValid
                    )
                )
            }
            is CardEntryEvent.ExpirationDateInputChanged -> {
                val input = uiAction.change
                // The date goes through the expiration formatter before its length and format are
                // checked, so later checks see the formatted text.
                val date = expirationFormat.formatter(input.newText)
                val fullFormattedExpirationDate = expirationFormat.lengthCounter(input.start, input.end, input.cursor)
                val maxLength = min(date.length, fullFormattedExpirationDate)
                val isExpirationFormatCorrect = expirationFormat.validator(date)
                // The same rule as for the card number applies: a partly typed date stays valid
                // until it matches the expiration format, and then isValidExpiration decides.
                val isInputValid = if (isExpirationFormatCorrect) {
                    cardValidator.isValidExpiration(date)
                } else {
                    true
                }
                dispatch(
                    CardFormEvent.ExpirationDateChanged(date, maxLength, isExpirationFormatCorrect, isInputValid)
                )
            }
            is CardEntryEvent.CvvInputChanged -> {
                val input = uiAction.change
                // The CVV text is used as entered, with no formatter, and is only checked against
                // the current brand's CVV format.
                val cvv = input.newText
                val fullFormattedCvv = cvvFormat.lengthCounter(input.start, input.end, input.cursor)
                val maxLength = min(cvv.length, fullFormattedCvv)
                val isCvvFormatCorrect = cvvFormat.validator(cvv)
                dispatch(
                    CardFormEvent.CvvChanged(maxLength, cvv, isCvvFormatCorrect)
                )
            }
            is CardEntryEvent.PostcodeInputChanged -> {
                val countryCode = addCardState.country?.code
                val input = uiAction.change
                // Characters other than letters and digits are dropped, and letters are
                // upper-cased with the root locale before the mask is chosen. The pattern
                // therefore depends only on that count: "ab1 2cd" becomes "AB12CD", six
                // characters.
                val postcode = input.newText.filter { char -> char.isDigit() || char.isLetter() }.uppercase(Locale.ROOT)
                postcodeFormat = when (countryCode) {
                    "GB" -> {
                        // For GB the mask is chosen by length. Up to five characters gives "##
                        // ###", six gives "### ###", seven gives "#### ###", and anything longer
                        // gives an eight-slot mask with no space.
                        val pattern = if (postcode.length == 6) {
                            "### ###"
                        } else if (postcode.length == 7) {
                            "#### ###"
                        } else if (postcode.length in 0..5) {
                            "## ###"
                        } else {
                            "########"
                        }
                        InputFormats.masked(InputMask(pattern, '#'))
                    }
                    "US" -> {
                        // US input of up to five characters uses the five-digit mask, and a sixth
                        // character switches to "#####-####". Other countries keep the mask last
                        // set by CountrySelected, or the ten-slot default.
                        if (postcode.length in 0..5) {
                            InputFormats.masked(InputMask("#####", '#'))
                        } else {
                            InputFormats.masked(InputMask("#####-####", '#'))
                        }
                    }
                    else -> postcodeFormat
                }
                val text = postcodeFormat.formatter(postcode)
                val fullFormattedText = postcodeFormat.lengthCounter(input.start, input.end, input.cursor)
                val maxLength = min(text.length, fullFormattedText)
                // These maximums match the longest masks: 8 for "#### ###", 7 for "### ###", and
                // 10 for "#####-####" or the default ten-slot mask.
                val maxPostcodeLength = when (countryCode) {
                    "GB" -> 8
                    "CA" -> 7
                    else -> 10
                }
                val isFullLength = text.length == maxPostcodeLength
                // As with the other fields, the country's validator runs only on full-length text,
                // and shorter text is reported valid.
                val isInputValid = if (isFullLength) {
                    postcodeValidator.isValid(text, countryCode)
                } else {
                    true
                }
                dispatch(
                    CardFormEvent.PostcodeChanged(text, maxLength, isFullLength, isInputValid)
                )
            }
            is CardEntryEvent.AddCardNfc -> {
                when (val result = uiAction.result) {
                    is NfcScanResult.Success -> {
                        val eventParams = mapParams(
                            filterParams(sequenceOf("source" to analyticsSource))
                        ).toMap()
                        val event = AnalyticsEvent("Payments - Add Card - NFC - Success", eventParams, listOf(AnalyticsChannel.SNOWPLOW))
                        Analytics.scope.launch { Analytics.send(event) }
                        val card = result.card
                        // A missing number, month or year falls back to an empty string or zero.
                        // The expiration date is built only when both month and year are positive;
                        // otherwise it stays empty.
                        val cardNumber = card.number ?: ""
                        val month = card.month ?: 0
                        val year = result.card.year ?: 0
                        var expirationDate = ""
                        if (month > 0 && year > 0) {
                            val configuration = applicationContext.resources.configuration
                            // The month is zero-padded and the year cut to its last two digits.
                            // For example, month 3 and year 2027 give "0327", which handleScanned
                            // then runs through the expiration formatter.
                            expirationDate = String.format(LocaleUtils.getLocale(configuration), "%02d", month) +
                                (year % 100).toString()
                        }
                        handleScanned(cardNumber, expirationDate, addCardState)
                    }
                    is NfcScanResult.Failure -> {
                        // The failure reason's enum name goes into the analytics params, and the
                        // reason itself is passed on to the form in NfcScannerError.
                        val reason = result.reason.name
                        val eventParams = mapParams(
                            filterParams(sequenceOf("source" to analyticsSource, "reason" to reason))
                        ).toMap()
                        val event = AnalyticsEvent("Payments - Add Card - NFC - Fail", eventParams, listOf(AnalyticsChannel.SNOWPLOW))
                        Analytics.scope.launch { Analytics.send(event) }
                        dispatch(
                            CardFormEvent.NfcScannerError(result.reason)
                        )
                    }
                }
            }
            is CardEntryEvent.FieldLooseFocus -> {
                // All four field states are read up front, so the error event can re-send the
                // other three unchanged and flag only the field that lost focus. The focus target
                // is null, so the focus does not move.
                val cardNumberState = addCardState.cardNumberState.inputState
                val expirationDateState = addCardState.expirationDateState.inputState
                val cvvState = addCardState.cvvState.inputState
                val postcodeState = addCardState.postcodeState.inputState
                when (uiAction.field) {
                    InputField.CARD_NUMBER -> {
                        val cardNumber = addCardState.cardNumberState.formattedCardNumber
                        // Blank fields are never flagged on focus loss; only non-blank text that
                        // fails the full check is flagged.
                        if (!cardNumber.isBlank() &&
                            !cardValidator.isValidCardNumber(cardNumber)
                        ) {
                            dispatch(
                                CardFormEvent.IndicateErrorInFields(InputState.Error(true), expirationDateState, cvvState, postcodeState, null)
                            )
                        }
                    }
                    InputField.EXPIRATION_DATE -> {
                        val expirationDate = addCardState.expirationDateState.expirationDate
                        if (!expirationDate.isBlank() &&
                            !cardValidator.isValidExpiration(expirationDate)
                        ) {
                            dispatch(
                                CardFormEvent.IndicateErrorInFields(cardNumberState, InputState.Error(true), cvvState, postcodeState, null)
                            )
                        }
                    }
                    InputField.CVV -> {
                        val cvv = addCardState.cvvState.cvv
                        if (!cvv.isBlank() &&
                            !cvvFormat.validator(cvv)
                        ) {
                            dispatch(
                                CardFormEvent.IndicateErrorInFields(cardNumberState, expirationDateState, InputState.Error(true), postcodeState, null)
                            )
                        }
                    }
                    InputField.POSTCODE -> {
                        val postcode = addCardState.postcodeState.postcode
                        if (postcode != null) {
                            val countryCode = addCardState.country?.code
                            // Postcodes are checked only for countries whose code matches a
                            // PostcodeCountry entry name. For any other country, or a null one, no
                            // error is raised.
                            val countryCodes = PostcodeCountry.entries.map { it.name }
                            if (countryCodes.contains(countryCode) &&
                                !postcode.isBlank() &&
                                !postcodeValidator.isValid(postcode, countryCode)
                            ) {
                                dispatch(
                                    CardFormEvent.IndicateErrorInFields(cardNumberState, expirationDateState, cvvState, InputState.Error(true), null)
                                )
                            }
                        }
                    }
                }
            }
            is CardEntryEvent.SubmitClicked -> {
                val normal = InputState.Normal
                // All four fields are reset to normal first, so errors left by earlier focus
                // checks are cleared before this submission's results are dispatched.
                dispatch(CardFormEvent.IndicateErrorInFields(normal, normal, normal, normal, null))

                // Full validation (the first commit's isFullValidation) runs once the form holds a
                // complete card: the state's validity.
                if (addCardState.validity.currentlyValid) {
                    val cvv = addCardState.cvvState.cvv
                    val cardNumber = addCardState.cardNumberState.formattedCardNumber
                    val expirationDate = addCardState.expirationDateState.expirationDate
                    val countryCode = addCardState.country?.code
                    val postCode = addCardState.postcodeState.postcode

                    val card = CardDetails(
                        cardNumber,
                        expirationDate,
                        cvv,
                        countryCode,
                        postCode
                    )
                    // Every rule is checked again here instead of relying on the per-field flags.
                    // The CVV format is rebuilt from the stored number's brand rather than read
                    // from the cvvFormat field.
                    val isCardNumberValid = cardValidator.isValidCardNumber(cardNumber)
                    val isExpirationDateValid = cardValidator.isValidExpiration(expirationDate)
                    val brand = CardBrandResolver.resolveBrand(cardNumber)
                    val isCvvValid = InputFormats.of(
                        if (brand == CardBrand.Amex) InputFormats.AMEX_CVV else InputFormats.CVV
                    ).validator(cvv)
                    // A null postcode passes, and a non-null one is checked against the selected
                    // country.
                    val isPostcodeValid = if (postCode != null) {
                        PostcodeValidator().isValid(postCode, countryCode)
                    } else {
                        true
                    }
                    // Errors are collected in the order CVV, expiration, card number, postcode.
                    // isEmpty tells an empty CVV or expiration apart from an invalid one.
                    val errors = ArrayList<CardValidationError>()
                    if (!isCvvValid) {
                        if (cvv.isEmpty()) {
                            errors.add(CardValidationError.EmptyCvv)
                        } else {
                            errors.add(CardValidationError.InvalidCvv)
                        }
                    }
                    if (!isExpirationDateValid) {
                        if (expirationDate.isEmpty()) {
                            errors.add(CardValidationError.EmptyExpirationDate)
                        } else {
                            errors.add(CardValidationError.InvalidExpirationDate)
                        }
                    }
                    if (!isCardNumberValid) {
                        errors.add(CardValidationError.InvalidCardNumber)
                    }
                    if (!isPostcodeValid) {
                        errors.add(CardValidationError.InvalidPostcode)
                    }
                    val result = if (isCardNumberValid && isExpirationDateValid && isCvvValid && isPostcodeValid) {
                        ValidatedCard(card)
                    } else {
                        ValidationErrors(errors)
                    }
                    when (result) {
                        is ValidatedCard -> {
                            // The builder is cleared and given the source before the request
                            // starts, so a failure report for this attempt does not carry the
                            // error fields or steps of an earlier attempt.
                            addCardAnalyticsBuilder.errorMessage = null
                            addCardAnalyticsBuilder.failureReason = null
                            addCardAnalyticsBuilder.steps.clear()
                            addCardAnalyticsBuilder.source = analyticsSource
                            // The request starts only when the encryption request is inactive and
                            // none of the score, tokenize or create interactors is busy. Otherwise
                            // the tap is only logged, so repeated taps do not start a second
                            // request.
                            if (!encryptionInteractor.requestState.isActive &&
                                !scoreCardInteractor.isEnabled() &&
                                !tokenizeCardInteractor.isEnabled &&
                                !createCardInteractor.isRunning
                            ) {
                                // CardCreationStarted is dispatched before the launch. The task
                                // then runs on the encryption interactor's scope, with an
                                // exception handler that wraps EncryptionFailureHandler.
                                dispatch(CardEntryEvent.CardCreationStarted)
                                val callbackInvoker = CallbackInvoker(this, card)
                                val errorCallback = CoroutineExceptionHandler(EncryptionFailureHandler(encryptionInteractor))
                                val createCardTask = CreateCardTask(encryptionInteractor, card, null)
                                Effects.launchRequest(
                                    encryptionInteractor.scope,
                                    callbackInvoker,
                                    errorCallback,
                                    request = createCardTask
                                )
                            } else {
                                Logger.warn("Add card request already running")
                            }
                        }
                        is ValidationErrors -> {
                            val validationErrors = result.errors
                            // The when covers all six validation errors, mapping each to the
                            // failure reason of the same name. Each error then gets its own
                            // tracking call.
                            val failureReasons = validationErrors.map { cardValidationError ->
                                when (cardValidationError) {
                                    CardValidationError.EmptyCvv -> AddCardFailureReason.EmptyCvv
                                    CardValidationError.EmptyExpirationDate -> AddCardFailureReason.EmptyExpirationDate
                                    CardValidationError.InvalidCardNumber -> AddCardFailureReason.InvalidCardNumber
                                    CardValidationError.InvalidCvv -> AddCardFailureReason.InvalidCvv
                                    CardValidationError.InvalidExpirationDate -> AddCardFailureReason.InvalidExpirationDate
                                    CardValidationError.InvalidPostcode -> AddCardFailureReason.InvalidPostcode
                                }
                            }
                            failureReasons.forEach { reason ->
                                Analytics.payments.trackValidationFailed(analyticsSource, reason)
                            }
                            // Send errors to view; the first invalid field in form order gets the focus
                            var focusedField = InputField.CARD_NUMBER
                            var nextFocusedField: InputField

                            val postcodeErrorState: InputState
                            // Focus is chosen in reverse form order: the postcode, CVV and
                            // expiration checks each overwrite nextFocusedField, so the earliest
                            // invalid field among them wins. For example, an invalid postcode and
                            // CVV set POSTCODE, then CVV.
                            if (validationErrors.contains(CardValidationError.InvalidPostcode)) {
                                postcodeErrorState = InputState.Error(true)
                                nextFocusedField = InputField.POSTCODE
                            } else {
                                postcodeErrorState = normal
                                nextFocusedField = focusedField
                            }
                            val cvvErrorState = if (validationErrors.contains(CardValidationError.EmptyCvv) ||
                                validationErrors.contains(CardValidationError.InvalidCvv)
                            ) {
                                nextFocusedField = InputField.CVV
                                InputState.Error(true)
                            } else {
                                normal
                            }
                            val expirationErrorState = if (validationErrors.contains(CardValidationError.EmptyExpirationDate) ||
                                validationErrors.contains(CardValidationError.InvalidExpirationDate)
                            ) {
                                nextFocusedField = InputField.EXPIRATION_DATE
                                InputState.Error(true)
                            } else {
                                normal
                            }
                            val cardNumberErrorState = if (validationErrors.contains(CardValidationError.InvalidCardNumber)) {
                                InputState.Error(true)
                            } else {
                                // The choice above is applied only when the card number is valid.
                                // An invalid number always keeps the focus on CARD_NUMBER,
                                // whatever else failed.
                                focusedField = nextFocusedField
                                normal
                            }

                            dispatch(
                                CardFormEvent.IndicateErrorInFields(
                                    cardNumberErrorState,
                                    expirationErrorState,
                                    cvvErrorState,
                                    postcodeErrorState,
                                    focusedField
                                )
                            )
                        }
                    }
                } else {
                    // While the state is not currently valid, submit checks only the card number
                    // and flags it on failure. The other fields stay normal from the reset above.
                    val cardNumber = addCardState.cardNumberState.formattedCardNumber
                    if (cardValidator.isValidCardNumber(cardNumber).not()) {
                        Analytics.payments.trackValidationFailed(analyticsSource, AddCardFailureReason.InvalidCardNumber)
                        dispatch(CardFormEvent.IndicateErrorInFields(InputState.Error(true), normal, normal, normal, null))
                    }
                }
            }
            is CardEntryEvent.AddCardFailure -> {
                // Failure and cancel reports are logged here, and the action counts as not
                // handled.
                val report = uiAction.report
                EventLogger.log(report.eventName, ReportParamsBuilder(report))
                return false
            }
            is CardEntryEvent.AddCardCanceled -> {
                val report = uiAction.report
                EventLogger.log(report.eventName, ReportParamsBuilder(report))
                return false
            }
            is CardEntryEvent.AddCardSuccessful -> {
                val cardAddedAnalytics = uiAction.analytics
                val source = cardAddedAnalytics.source
                // The source comes from the success action's own analytics rather than this
                // processor's analyticsSource, and type and name are passed as null.
                val eventParams = mapParams(
                    filterParams(
                        sequenceOf(
                            "source" to source,
                            "type" to null,
                            "options" to cardAddedAnalytics.analyticsOptions,
                            "name" to null
                        )
                    )
                ).toMap()
                val event = AnalyticsEvent("Billing - Add Card - Success", eventParams, listOf(AnalyticsChannel.SNOWPLOW))
                Analytics.scope.launch { Analytics.send(event) }
                val card = uiAction.card
                val message = uiAction.message
                // When a message is present, the card-added action is handed to the dialog's OK
                // button instead of being dispatched here. Without a message, it is dispatched at
                // once.
                if (message != null) {
                    Effects.showMessage(
                        Message3(message = MessageText.Plain(message)),
                        DialogButton(titleRes = R.string.button_ok, action = externalActionCreator.cardAdded(card))
                    )
                } else {
                    dispatch(externalActionCreator.cardAdded(card))
                }
            }
            is CardEntryEvent.CountrySelected -> {
                val country = uiAction.country
                // Only US, GB and CA set a new starting mask; other countries keep the previous
                // postcode format. The GB and US masks here are the short ones that
                // PostcodeInputChanged widens as the text grows.
                val mask = when (country.code) {
                    "US" -> InputMask("#####", '#')
                    "GB" -> InputMask("## ###", '#')
                    "CA" -> InputMask("### ###", '#')
                    else -> null
                }
                if (mask != null) {
                    postcodeFormat = InputFormats.masked(mask)
                }
                val maxPostcodeLength = when (country.code) {
                    "GB" -> 8
                    "CA" -> 7
                    else -> 10
                }
                // US gets the zip-code label, and other countries get the postcode label.
                // isPostcodeValidated uses the same PostcodeCountry name check as the focus-loss
                // branch, so it tells the form whether a validator exists for this country.
                val labelResId = if (country.code == "US") R.string.add_card_zip_code else R.string.add_card_post_code
                // Android input type: numeric for US zip codes, visible text otherwise
                val inputType = if (country.code == "US") InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                val countryCodes = PostcodeCountry.entries.map { it.name }
                val isPostcodeValidated = countryCodes.contains(country.code)
                dispatch(
                    CardFormEvent.SelectedCountryChanged(maxPostcodeLength, labelResId, inputType, isPostcodeValidated)
                )
                return false
            }
            is CardEntryEvent.CloseClicked -> {
                // Close is ignored while a request is active (the first commit's activeRequest: the
                // card's verification, verificationParams), but the action still counts as handled.
                if (addCardState.verificationParams == null) {
                    val eventParams = mapParams(
                        filterParams(sequenceOf("source" to analyticsSource))
                    ).toMap()
                    val event = AnalyticsEvent("Payments - Add Card - Close", eventParams, listOf(AnalyticsChannel.SNOWPLOW))
                    Analytics.scope.launch { Analytics.send(event) }
                    dispatch(externalActionCreator.close())
                }
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * The error is added to the builder before build() so that the report carries it. Every path
     * logs the report exactly once: directly in the no-gateway branch, or through
     * CardEntryEvent.AddCardFailure, which reduce logs.
     */
    fun onCardCreationFailed(e: Throwable) {
        // The throwable's message is put into the error text as it is, so a null message shows up
        // as the word null.
        val errorString = "Creation: Card creation was failed. Message: ${e.message}"
        addCardAnalyticsBuilder.addError(errorString)
        val report = addCardAnalyticsBuilder.build()
        // The no-gateway path is taken only when the onboarding_mandatory_card toggle is on and
        // the throwable is a WheelyApiException whose error is a Struct with a
        // no_gateway_available key. Any other shape evaluates to false through the safe casts and
        // the elvis operator.
        if (FeatureToggles.get("onboarding_mandatory_card").isEnabled) {
            val isNoGatewayAvailableError = (e as? WheelyApiException)?.error
                ?.let { apiError -> (apiError as? WheelyApiError.Struct)?.errors?.containsKey("no_gateway_available") }
                ?: false
            if (isNoGatewayAvailableError) {
                val errorData = e.toError()
                val confirmationAction = externalActionCreator.errorAction(errorData)
                // A null error action means nothing is dispatched, but the report is still logged.
                // The method then returns without sending AddCardFailure.
                if (confirmationAction != null) {
                    dispatch(confirmationAction)
                }
                EventLogger.log(report.eventName, ReportParamsBuilder(report))
                return
            }
        }

        // All other failures, including no-gateway ones while the toggle is off, reach the form as
        // AddCardFailure with the converted error and the built report.
        val errorData = e.toError()
        dispatch(
            CardEntryEvent.AddCardFailure(errorData, report)
        )
    }

    /**
     * Applies a scanned or NFC-read number and expiration date in one CardPhotoParsed event. It
     * updates the brand formats the same way typed input does, formats both values, validates them
     * and picks the next field to focus. The state's card brand must be non-null, since
     * checkNotNull throws IllegalStateException otherwise.
     */
    fun handleScanned(
        cardNumberText: String,
        expirationDateText: String,
        state2: ProcessorState
    ) {
        // Update card number and card brand
        val brand = CardBrandResolver.resolveBrand(cardNumberText)
        val currentBrand = checkNotNull(state2.cardBrandState.cardBrand)
        if (currentBrand != brand) {
            cardNumberFormat = InputFormats.forBrand(brand)
            cvvFormat = InputFormats.of(if (brand == CardBrand.Amex) InputFormats.AMEX_CVV else InputFormats.CVV)
        }
        val number = cardNumberFormat.formatter(cardNumberText)
        val cardNumberAffixLength = cardNumberFormat.maxLength
        val cvvResId = cvvLabelResId(brand)
        val cvvAffixLength = cvvFormat.maxLength

        // Update expiration date
        val expiration = expirationFormat.formatter(expirationDateText)

        // Auto-focus field that needs to be updated
        val numberValid = cardValidator.isValidCardNumber(number)
        // An expiration that does not yet match the format counts as valid here. Only an empty
        // date, or a complete one that is rejected, sends the focus to the expiration field.
        val expirationValid = if (expirationFormat.validator(expiration)) {
            cardValidator.isValidExpiration(expiration)
        } else {
            true
        }
        // Focus goes to the first field that needs attention. A valid number with an empty date
        // gives EXPIRATION_DATE, and a valid number and date give CVV, which this method never
        // fills.
        val autoFocus = if (number.isEmpty() || numberValid.not()) {
            InputField.CARD_NUMBER
        } else if (expiration.isEmpty() || expirationValid.not()) {
            InputField.EXPIRATION_DATE
        } else {
            InputField.CVV
        }
        dispatch(
            CardFormEvent.CardPhotoParsed(
                number,
                expiration,
                numberValid,
                expirationValid,
                autoFocus,
                CardBrandState(
                    brand,
                    cardNumberAffixLength,
                    cvvResId,
                    cvvAffixLength
                )
            )
        )
    }

    companion object {

        @StringRes
        fun cvvLabelResId(brand: CardBrand): Int {
            // Visa, and every brand other than Mastercard and Amex, use the Visa CVV label.
            return when (brand) {
                is CardBrand.Visa -> R.string.add_card_cvv_visa
                CardBrand.Mastercard -> R.string.add_card_cvv_mastercard
                CardBrand.Amex -> R.string.add_card_cvv_amex
                else -> R.string.add_card_cvv_visa
            }
        }
    }
}
