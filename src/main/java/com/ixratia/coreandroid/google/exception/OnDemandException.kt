/*
 * IOException subtypes for module requests: two carry fixed messages, for a missing network and a
 * repeated request, and two take the caller's message.
 */
package com.ixratia.coreandroid.google.exception

import java.io.IOException

abstract class OnDemandException(message: String): IOException(message) {
    class OnDemandNetworkError: OnDemandException("Need to establish a network connection.")
    class OnDemandAlreadyRequestedError: OnDemandException("The module has already been requested.")
    class OnDemandInstallSessionError(message: String): OnDemandException(message)
    class OnDemandInstallStatusError(message: String): OnDemandException(message)
}
