/*
 * Holds the coroutine scope and checkout API client together.
 */
package unnamed

import com.garvatro.api.CheckoutApiService
import kotlinx.coroutines.CoroutineScope

class CheckoutDependencies(
    val scope: CoroutineScope,
    val checkoutApiService: CheckoutApiService,
)
