package unnamed

import com.ixratia.app.architecture.screens.payment.addCard.tokenize.TokenizeCardInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Joined: the providers' other names (Primer -> BANK131, CkoPayments -> CHECKOUTV2, Braintree -> BRAINTREE, Stripe ->
// CONTACT_PAY, the contactPay toggle's), ProviderTokenResult/ProviderTokenDetails -> TokenizedCard, CreateCardException
// (TokenizationErrorCode) -> CreateCardClientError (CreateCardErrorCode), AddCardAnalytics -> the interactor's
// analytics builder (its steps), PropertyPairs/PropertyNormalizer -> mapParams/filterParams, AnalyticsDestination ->
// AnalyticsChannel. The Braintree and card-checkout branches wait in TokenizeCardContinuation.2.kt.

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
    val results: MutableList<TokenizedCard> = ArrayList()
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
        val token: TokenizedCard = when (provider) {
            // The gateway call blocks: it runs on the IO dispatcher.
            TokenizationProvider.BANK131 -> withContext(Dispatchers.IO) { interactor.tokenizeWithProvider(card, provider) }
            // The SDKs' card tokenizing is not in the build (TokenizeCardContinuation.2.kt).
            TokenizationProvider.CHECKOUTV2, TokenizationProvider.BRAINTREE ->
                TokenizedCard(provider, null, CreateCardClientError(CreateCardErrorCode.GATEWAY_NOT_SUPPORTED))
            // Stripe goes through the interactor only when the contactPay toggle is on. Otherwise
            // it reports GATEWAY_NOT_SUPPORTED under UNKNOWN_PROVIDER.
            TokenizationProvider.CONTACT_PAY -> if (FeatureToggles.get("contactPay").isEnabled) {
                withContext(Dispatchers.IO) { interactor.tokenizeWithProvider(card, provider) }
            } else {
                TokenizedCard(
                    TokenizationProvider.UNKNOWN_PROVIDER,
                    null,
                    CreateCardClientError(CreateCardErrorCode.GATEWAY_NOT_SUPPORTED)
                )
            }
            TokenizationProvider.UNKNOWN_PROVIDER -> {
                TokenizedCard(
                    TokenizationProvider.UNKNOWN_PROVIDER,
                    null,
                    CreateCardClientError(CreateCardErrorCode.GATEWAY_NOT_SUPPORTED)
                )
            }
        }
        results.add(token)
    }

    // A result counts as successful when it carries a token. Successes are identified by their
    // enum names.
    val requestedProviders = results.filter { it.token != null }.map { it.provider.name }
    val failedProviders = results.filter { it.error != null }.map {
        "Tokenization: Failed for provider ${it.provider}. Error code:${it.error?.code}. Error message: ${it.error?.message}"
    }

    // runCatching delays any construction failure until the analytics below have run. getOrThrow
    // rethrows it at the end.
    val cardToken = runCatching { CardTokenizationResult(guid, results) }
    interactor.analyticsBuilder.tokenized = requestedProviders.isNotEmpty()
    failedProviders.forEach { interactor.analyticsBuilder.addError(it) }
    if (requestedProviders.isNotEmpty()) {
        // The success event names only the first successful provider.
        val name = requestedProviders.firstOrNull() ?: "unknown"
        val properties = mapParams(filterParams(sequenceOf<Pair<String, Any?>>("name" to name))).toMap()
        val event = AnalyticsEvent(
            "Billing - Add Card - Tokenize - Success",
            properties,
            listOf(AnalyticsChannel.SNOWPLOW)
        )
        // Launched on Analytics.scope, so this function does not wait for tracking to finish.
        Analytics.scope.launch { Analytics.send(event) }
    }
    return cardToken.getOrThrow()
}
