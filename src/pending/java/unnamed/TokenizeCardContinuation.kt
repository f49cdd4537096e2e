package unnamed

import com.garvatro.CheckoutApiServiceFactory
import com.garvatro.base.model.Country
import com.garvatro.base.model.Environment
import com.garvatro.tokenization.model.Address
import com.garvatro.tokenization.model.Card
import com.garvatro.tokenization.model.CardTokenRequest
import com.garvatro.tokenization.model.ExpiryDate
import com.ixratia.app.architecture.screens.payment.addCard.tokenize.TokenizeCardInteractor
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * Tokenizes the card with each distinct provider in turn and collects every result, success or
 * error. Analytics are recorded before any failure in building the result is rethrown.
 */
internal suspend fun tokenizeCard(
    providers: List<TokenizationProvider>,
    interactor: TokenizeCardInteractor,
    guid: String,
    model: CardDetails,
    withBillingAddress: Boolean
): CardTokenizationResult {
    val results: MutableList<ProviderTokenResult> = ArrayList()
    // distinct() makes sure a provider listed twice is only called once.
    for (provider in providers.distinct()) {
        // Billing details are sent only when requested, otherwise they are cleared
        val card = if (withBillingAddress) {
            // With billing, a missing country becomes "" and a blank or missing postal code
            // becomes "0".
            model.copy(
                countryCode = model.countryCode ?: "",
                postalCode = model.postalCode?.takeUnless { it.isBlank() } ?: "0"
            )
        } else {
            model.copy(countryCode = null, postalCode = null)
        }
        // The continuation goes to CardNonceCallback, or to failBraintreeTokenization on a
        // synchronous exception. The call stays suspended until one of them resumes it.
        suspend fun tokenizeBraintree(): ProviderTokenResult = suspendCoroutine { continuation ->
            try {
                val config = ConfigProvider.get()
                val braintreeClient = BraintreeClient(
                    interactor.activity,
                    config.authorization(config.clientTokens[config.environmentKey()])
                )
                val cardClient = BraintreeCardClient(braintreeClient)
                val cardNonceCallback = CardNonceCallback(interactor, continuation)
                val factory = CardRequestFactory.create(card)
                val request = NonceRequest(cardClient, cardNonceCallback, factory)
                braintreeClient.execute(AuthenticationTask(braintreeClient, request))
            } catch (exception: Exception) {
                interactor.failBraintreeTokenization(continuation, exception)
            }
        }
        suspend fun tokenizeCkoPayments(): ProviderTokenResult = suspendCoroutine { continuation ->
            val (expireDateMonth, expireDateYear) = card.parseExpDate()

            // The address is built only when countryCode is non-null, so it is null without
            // billing.
            val address = card.countryCode?.let {
                Address(
                    addressLine1 = "",
                    addressLine2 = "",
                    city = "",
                    state = "",
                    zip = card.postalCode ?: "",
                    country = Country.from(it)
                )
            }
            // The success and error handlers both get the continuation, and resuming it ends the
            // suspension.
            val tokenRequest = CardTokenRequest(
                card = Card(
                    expiryDate = ExpiryDate(month = expireDateMonth, year = expireDateYear),
                    name = null,
                    number = card.cardNumber.normalizeCardNumber(),
                    cvv = card.cvv,
                    billingAddress = address,
                    phone = null
                ),
                successHandler = TokenDetailsMapper(interactor, continuation),
                errorHandler = ErrorHandler(4, continuation)
            )
            val context = interactor.activity.applicationContext
            // A new service is created on every call, stored on the interactor, and always uses
            // the production environment.
            interactor.checkoutApiService = CheckoutApiServiceFactory.create(
                ConfigProvider.get().getPublicKey(),
                Environment.PRODUCTION,
                AttributedContext.create(context, AttributionTag.CHECKOUT)
            )
            interactor.checkoutApiService.createToken(tokenRequest)
        }
        val token: ProviderTokenResult = when (provider) {
            TokenizationProvider.Primer -> interactor.tokenizeWithProvider(card, provider)
            TokenizationProvider.CkoPayments -> tokenizeCkoPayments()
            TokenizationProvider.Braintree -> tokenizeBraintree()
            // Stripe goes through the interactor only when the contactPay toggle is on. Otherwise
            // it reports GATEWAY_NOT_SUPPORTED under UNKNOWN_PROVIDER.
            TokenizationProvider.Stripe -> if ((FeatureToggles.get("contactPay") as FeatureToggle).isEnabled) {
                interactor.tokenizeWithProvider(card, provider)
            } else {
                ProviderTokenResult(
                    ProviderTokenDetails(
                        TokenizationProvider.UNKNOWN_PROVIDER,
                        null,
                        null,
                        CreateCardException(TokenizationErrorCode.GATEWAY_NOT_SUPPORTED)
                    )
                )
            }
            TokenizationProvider.UNKNOWN_PROVIDER -> {
                ProviderTokenResult(
                    ProviderTokenDetails(
                        TokenizationProvider.UNKNOWN_PROVIDER,
                        null,
                        null,
                        CreateCardException(TokenizationErrorCode.GATEWAY_NOT_SUPPORTED)
                    )
                )
            }
        }
        results.add(token)
    }

    // A result counts as successful when it carries a token. Successes are identified by their
    // enum names.
    val requestedProviders = results.filter { it.providerDetails.token != null }.map { it.providerDetails.provider.name }
    val failedProviders = results.filter { it.providerDetails.error != null }.map {
        "Tokenization: Failed for provider ${it.providerDetails.provider}. Error code:${it.providerDetails.error?.code}. Error message: ${it.providerDetails.error?.message}"
    }

    // runCatching delays any construction failure until the analytics below have run. getOrThrow
    // rethrows it at the end.
    val cardToken = runCatching { CardTokenizationResult(guid, results.map { it.providerDetails }) }
    AddCardAnalytics.tokenized = requestedProviders.isNotEmpty()
    failedProviders.forEach { AddCardAnalytics.addError(it) }
    if (requestedProviders.isNotEmpty()) {
        // The success event names only the first successful provider.
        val name = requestedProviders.firstOrNull() ?: "unknown"
        val properties = PropertyPairs.of(PropertyNormalizer.normalize(mapOf("name" to name))).toMap()
        val event = AnalyticsEvent(
            "Billing - Add Card - Tokenize - Success",
            properties,
            listOf(AnalyticsDestination.SNOWPLOW)
        )
        // Launched on Analytics.scope, so this function does not wait for tracking to finish.
        Analytics.scope.launch { Analytics.track(event) }
    }
    return cardToken.getOrThrow()
}
