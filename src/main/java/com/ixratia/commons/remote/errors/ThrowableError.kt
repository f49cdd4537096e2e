/*
 * Returns just the error of toWheelyApiException for this throwable.
 */
package com.ixratia.commons.remote.errors

internal fun Throwable.toError(): WheelyApiError = toWheelyApiException().error
