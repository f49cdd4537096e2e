// Stand-in for the card-checkout SDK's Google Pay token request (com.garvatro), which no registry serves: the
// Google Pay payload to tokenize and the two callbacks the service answers on. Only what GooglePayReducer's
// CheckoutPaymentTask uses.
package com.garvatro.tokenization.request

import com.garvatro.tokenization.model.TokenDetails

class GooglePayTokenRequest(
    val tokenJsonPayload: String,
    val onSuccess: (TokenDetails) -> Unit,
    val onFailure: (String) -> Unit,
)
