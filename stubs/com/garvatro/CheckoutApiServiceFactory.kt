// Stand-in for the card-checkout SDK (com.garvatro), which no registry serves: the factory the app builds its
// checkout API service with. No checkout server stands behind it; the service it returns has no members the
// app's code in the build calls. Only the members the first commit calls.
package com.garvatro

import android.content.Context
import com.garvatro.api.CheckoutApiService
import com.garvatro.base.model.Environment

object CheckoutApiServiceFactory {
    @JvmStatic
    fun create(publicKey: String, environment: Environment, context: Context): CheckoutApiService =
        CheckoutApiService(publicKey, environment)
}
