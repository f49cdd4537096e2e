// Stand-in for the card-checkout SDK's API service (com.garvatro.api), which no registry serves. It only holds
// what it was built with: no member of it is called by the app's code in the build.
package com.garvatro.api

import com.garvatro.base.model.Environment

class CheckoutApiService internal constructor(
    val publicKey: String,
    val environment: Environment,
)
