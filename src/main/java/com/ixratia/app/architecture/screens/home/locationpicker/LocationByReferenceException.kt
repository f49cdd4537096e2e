/*
 * Failures of resolving a location reference: NothingFound when no location comes back, or
 * RequestError wrapping the API error.
 */
package com.ixratia.app.architecture.screens.home.locationpicker

import com.ixratia.commons.remote.errors.WheelyApiError

sealed class LocationByReferenceException : Exception() {
    data object NothingFound : LocationByReferenceException()

    data class RequestError(
        val error: WheelyApiError
    ) : LocationByReferenceException()
}
