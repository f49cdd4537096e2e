/*
 * Turns a TokenDetails callback into a TokenResult and resumes a waiting coroutine with it. Each
 * TokenDetails card field is copied into CardMetaData. The token goes into a TokenRequest tagged
 * with the CHECKOUTV2 provider, and that request's last argument is left null.
 */
package unnamed

import com.garvatro.tokenization.model.TokenDetails
import com.ixratia.app.architecture.screens.payment.addCard.tokenize.TokenizeCardInteractor
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class TokenDetailsMapper(
    private val interactor: TokenizeCardInteractor,
    private val continuation: Continuation<TokenResult>
) : (TokenDetails) -> Unit {

    override fun invoke(tokenDetails: TokenDetails) {
        // Makes sure the lazily created mapper is initialized.
        interactor.cardDetailsMapper
        val result = TokenResult(
            TokenRequest(
                provider = TokenizationProvider.CHECKOUTV2,
                token = tokenDetails.token,
                cardMetaData = CardMetaData(
                    bin = tokenDetails.bin,
                    scheme = tokenDetails.scheme,
                    expiryMonth = tokenDetails.expiryMonth,
                    expiryYear = tokenDetails.expiryYear,
                    last4 = tokenDetails.last4,
                    cardType = tokenDetails.cardType,
                    cardCategory = tokenDetails.cardCategory,
                    issuer = tokenDetails.issuer,
                    issuerCountry = tokenDetails.issuerCountry,
                    productId = tokenDetails.productId,
                    productType = tokenDetails.productType
                ),
                null
            )
        )
        // A continuation may be resumed only once, so each mapper instance is meant to handle a
        // single callback.
        continuation.resume(result)
    }
}
