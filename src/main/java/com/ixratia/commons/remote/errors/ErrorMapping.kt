/*
 * Maps any throwable to a WheelyApiException: coroutine timeouts become connection issues,
 * existing instances pass through unchanged, and anything else is logged and parsed by
 * ErrorParser.
 */
package com.ixratia.commons.remote.errors

import kotlinx.coroutines.TimeoutCancellationException
import timber.log.Timber

internal fun Throwable.toWheelyApiException(): WheelyApiException =
    if (this is TimeoutCancellationException) {
        WheelyApiException(
            error = WheelyApiError.Generic(type = WheelyApiError.Type.CONNECTION_ISSUE),
            cause = this as Throwable
        )
    } else if (this is WheelyApiException) {
        this
    } else {
        // Sets a one-shot tag that applies only to the next log call.
        Timber.tag("WHEELY_API_ERRORS_FALLBACK_CALL_TAG")
        Timber.e(this)
        WheelyApiException(
            error = ErrorParser.fromThrowable(0, this),
            cause = this
        )
    }
