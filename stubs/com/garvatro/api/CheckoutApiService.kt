// Stand-in for the card-checkout SDK's API service (com.garvatro.api), which no registry serves. It holds what it
// was built with; no checkout server stands behind it, so every tokenization is declined.
package com.garvatro.api

import com.garvatro.base.model.Environment
import com.garvatro.tokenization.request.GooglePayTokenRequest

class CheckoutApiService internal constructor(
    val publicKey: String,
    val environment: Environment,
) {
    /** Tokenizes a Google Pay payload: without a checkout server the stand-in always declines (GooglePayReducer). */
    fun createToken(request: GooglePayTokenRequest) {
        request.onFailure("declined: no checkout server stands behind this stand-in")
    }
}
