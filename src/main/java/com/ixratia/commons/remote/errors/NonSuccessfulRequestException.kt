/*
 * Unchecked exception carrying a non-successful HTTP status code and optional body text.
 */
package com.ixratia.commons.remote.errors

class NonSuccessfulRequestException(
    val statusCode: Int,
    val responseBody: String?,
    message: String,
) : RuntimeException(message)
