/*
 * Exposes the repository constructor as a function value taking a scope and a service.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

object GooglePayServiceFactory {
    val FACTORY: (CoroutineScope, GooglePayService) -> ComposedRepository = ::ComposedRepository
}
