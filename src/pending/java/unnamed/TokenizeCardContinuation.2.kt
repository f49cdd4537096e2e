// Why it waits: the rest of tokenizeCard (now in the build, TokenizeCardContinuation.kt): its two SDK branches, the
// Braintree card nonce (BraintreeClient, BraintreeCardClient, CardNonceCallback, CardRequestFactory, NonceRequest,
// AuthenticationTask, ConfigProvider in no file) and the card-checkout token (the SDK's Card, CardTokenRequest,
// ExpiryDate, Address, Country, and ConfigProvider, TokenDetailsMapper's TokenResult/CardMetaData, ErrorHandler,
// AttributedContext in no file; the stand-in checkout service tokenizes no card). In the build these two providers
// answer GATEWAY_NOT_SUPPORTED until then. Also TokenizeCardInteractor's failBraintreeTokenization (below).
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

internal suspend fun tokenizeCardWithSdks(interactor: TokenizeCardInteractor, card: CardDetails) {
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
        // The when's two SDK branches:
        //     TokenizationProvider.CkoPayments -> tokenizeCkoPayments()
        //     TokenizationProvider.Braintree -> tokenizeBraintree()
}

// TokenizeCardInteractor's companion:
//    companion object {
//        @JvmStatic
//        fun failBraintreeTokenization(continuation: Continuation<TokenizationOutcome>, e: Exception) {
//            Logger.log("BRAINTREE", e.message.orEmpty())
//            val result = TokenizationResult(
//                TokenizationProvider.BRAINTREE,
//                null,
//                null,
//                CreateCardClientError(CreateCardErrorCode.TOKENIZATION_FAILED, e.message.orEmpty())
//            )
//            continuation.resumeWith(TokenizationOutcome(result))
//        }
//    }
